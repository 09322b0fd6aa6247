package com.calvitia.template_core.ui.base;

/**
 * The template's name for the shared single-delivery LiveData of the ui module.
 */
public class SingleLiveEvent<T> extends com.calvitia.ui.SingleLiveEvent<T> {
}
