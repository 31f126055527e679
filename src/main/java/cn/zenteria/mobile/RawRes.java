/*
 * Holds a single int constant, beep, which is inlined into any class that reads it.
 */
package cn.zenteria.mobile;

public final class RawRes
{
	public static final int beep = 2131099650;
}
