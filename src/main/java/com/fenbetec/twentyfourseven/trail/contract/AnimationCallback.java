/*
 * Single-method callback type that Animator.stop takes as its completion hook.
 */
package com.fenbetec.twentyfourseven.trail.contract;

public interface AnimationCallback
{
    void onFinish();
}
