/*
 * Stand-in for Compressor's CacheNameFactory (me.shouheng.compress, the old Java API; the served
 * 1.3.9 does not match): names the file the compressed image is written to.
 */
package me.shouheng.compress.naming;

public interface CacheNameFactory {
    String getFileName();
}
