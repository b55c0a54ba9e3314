/*
 * Rescores the calcAttrs output with heavy material weights. eval is redeclared so that U resolves
 * to this class's array rather than DheEval's.
 */
package cs540.checkers.dhe;

public class DheEvalA extends DheEval {

	// S = U * V
	
	public static final int U[] = {200, 200, 10, 8, 5, 6, 6, 0, 0};
	
	@Override
	public int eval(DheBoardState bs) {
		int S = 0;
		int[] V = calcAttrs(bs);
		for (int i = 0; i < V.length; ++i) {
			S += U[i]*V[i];
		}
		return S;
	}

}
