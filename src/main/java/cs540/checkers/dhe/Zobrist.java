package cs540.checkers.dhe;

import java.util.Random;

/**
 * Zobrist keys: one random key per square and square value (0..5), the empty value 2 included.
 */
public class Zobrist {

	public static final long[][] HH = new long[64][6];

	static {
		Random r = new Random();
		for (long[] h : HH)
			for (int v = 0; v < h.length; v++) h[v] = r.nextLong();
	}

}
