/*
 * Fills a 256-entry permutation and shuffles it with the repeated key bytes. It then walks the
 * permutation to produce one keystream value per input char, which is XORed into the output. All
 * state is local, so each call starts fresh.
 */
package com.tortenor.applibrary.utils;

/**
 * RC4-style stream cipher; the same call encrypts and decrypts.
 */
public class Rc4Cipher {
	public static String rc4Crypt(String origin, String strKey) {
		int[] s = new int[256];
		byte[] k = new byte[256];
		int temp;
		int i;
		for (i = 0; i < 256; i++) {
			s[i] = i;
		}
		int j = 0;

		for (i = 0; i < 256; i++, j = (short) j) {
			// Each key char is cut to its low byte, and the key repeats to fill 256 slots. An
			// empty key makes i % 0 throw ArithmeticException.
			k[i] = (byte) strKey.charAt(i % strKey.length());
		}

		j = 0;
		for (i = 0; i < 255; i++) {
			j = (j + s[i] + (k[i] & 0xFF)) % 256;
			temp = s[i];
			s[i] = s[j];
			s[j] = temp;
		}

		char[] comData = origin.toCharArray();
		char[] enData = new char[comData.length];

		int m = 0, n = 0;
		char originChar;

		for (int x = 0; x < comData.length; x++, x = (short) x) {
			m++;
			m = m % 256;
			n = (n + s[m]) % 256;

			temp = s[m];
			s[m] = s[n];
			s[n] = temp;
			int t = 0;

			t = (s[m] + s[n]) % 256;
			int u = 0;
			u = s[t] % 256;

			originChar = comData[x];

			// The keystream value is 0 to 255, so only the low byte of each char changes: 'a'
			// (0x61) XOR 0x41 gives 0x20.
			char enChar = (char) ((char) u ^ originChar);
			enData[x] = enChar;
		}

		return new String(enData);
	}
}
