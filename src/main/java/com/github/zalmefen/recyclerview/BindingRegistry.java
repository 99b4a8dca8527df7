/*
 * Declares an empty public class with no fields or methods.
 */
package com.github.zalmefen.recyclerview;

public class BindingRegistry {
}
