/*
 * Stand-in for Compressor's Strategies (me.shouheng.compress, the old Java API; the served 1.3.9
 * has it as a Kotlin object): makes the strategies Compress.strategy takes.
 */
package me.shouheng.compress.strategy;

import me.shouheng.compress.strategy.compress.Compressor;

public class Strategies {

    public static Compressor compressor() {
        return new Compressor();
    }
}
