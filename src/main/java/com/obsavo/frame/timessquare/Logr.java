/*
 * Debug logging entry points whose bodies are empty, so calls do nothing.
 */
package com.obsavo.frame.timessquare;

final class Logr {
	public static void d(String msg) {
	}

	public static void d(String msg, Object... args) {
	}
}
