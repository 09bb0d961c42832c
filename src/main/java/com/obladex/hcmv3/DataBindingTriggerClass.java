/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.obladex.hcmv3;

public class DataBindingTriggerClass {
}
