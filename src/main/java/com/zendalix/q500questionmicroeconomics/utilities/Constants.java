/*
 * Holds shared integer constants; VIEW_SCORE is the only one.
 */
package com.zendalix.q500questionmicroeconomics.utilities;

public class Constants
{
    public static final int VIEW_SCORE = 1212;

}
