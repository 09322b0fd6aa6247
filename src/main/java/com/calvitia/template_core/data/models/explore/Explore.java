/*
 * Empty model type; it declares no fields, constructors or methods.
 */
package com.calvitia.template_core.data.models.explore;

public class Explore {
}
