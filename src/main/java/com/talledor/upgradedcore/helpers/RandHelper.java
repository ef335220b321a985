/*
 * Answers a weighted yes or no from one Random shared by every caller, so rand(1, 4) is true on
 * about a quarter of calls and rand(0, n) never is.
 */
package com.talledor.upgradedcore.helpers;

import java.util.Random;

public class RandHelper
{
    private static final Random RANDOM = new Random();

    /**
     * True with probability chance/bound: a draw in [0, bound) falls below chance.
     */
    public static boolean rand(int chance, int bound) {
        // bound must be above zero or nextInt throws IllegalArgumentException; a chance at or
        // above bound makes the result always true.
        return RANDOM.nextInt(bound) < chance;
    }
}
