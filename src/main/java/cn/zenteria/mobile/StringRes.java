/*
 * Declares no members, so nothing can be read through this class.
 */
package cn.zenteria.mobile;

public final class StringRes
{
}
