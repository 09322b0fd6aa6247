package com.calvitia.fifaqatarnavigate;

/**
 * Empty marker class for data binding.
 */
public class DataBindingTriggerClass {}
