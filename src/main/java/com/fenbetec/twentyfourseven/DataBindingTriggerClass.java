package com.fenbetec.twentyfourseven;

/**
 * Dummy class to trigger android Binding classes for namespace & attributes
 */
public class DataBindingTriggerClass {
}
