/*
 * Two-call animation contract: play starts, and stop receives an AnimationCallback it can invoke.
 */
package com.fenbetec.twentyfourseven.trail.contract;

public interface Animator
{

    void play();

    void stop(AnimationCallback callback);
}
