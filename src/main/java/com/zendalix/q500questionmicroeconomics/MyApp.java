/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zendalix.q500questionmicroeconomics;

public class MyApp {
}
