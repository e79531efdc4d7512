/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvalin.flashalert;

public class DataBindingTriggerClass {
}
