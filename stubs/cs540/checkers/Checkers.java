// Stand-in for the course's checkers framework: its game, playing two DhePlayers against each other.
package cs540.checkers;

import cs540.checkers.dhe.DhePlayer;

import java.util.List;

/**
 * Arguments: the depth limit of side 0 and of side 1 (8 each by default), and -v for the players'
 * search reports.
 */
public class Checkers {

	public static void main(String[] args) {
		int[] depth = {8, 8};
		int n = 0;
		for (String arg : args) {
			if (arg.equals("-v")) Utils.verbose = true;
			else depth[n++] = Integer.parseInt(arg);
		}
		CheckersPlayer[] players = new CheckersPlayer[2];
		for (int s = 0; s < 2; s++) {
			players[s] = new DhePlayer("DhePlayer " + s, s);
			players[s].depthLimit = depth[s];
		}
		// side 1 men on rows 0-2, side 0 men on rows 5-7
		int[] D = new int[64];
		for (int i = 0; i < 64; i++) D[i] = (i / 8 + i % 8) % 2 == 0 ? 3 : i < 24 ? 1 : i >= 40 ? 0 : 2;
		BoardState bs = new BoardState(D, 0);
		String result = "draw after 200 plies";
		for (int ply = 1; ply <= 200; ply++) {
			int s = bs.side;
			List<Move> legal = bs.getAllPossibleMoves();
			if (legal.isEmpty()) {
				result = "side " + (1 - s) + " wins: side " + s + " has no move";
				break;
			}
			players[s].setMove(null);
			players[s].calculateMove(bs.D.clone());
			Move m = players[s].getMove();
			if (!legal.contains(m)) {
				result = "side " + (1 - s) + " wins: side " + s + " played the illegal move " + m;
				break;
			}
			bs.execute(m);
			System.out.println(ply + ": side " + s + " " + m);
		}
		System.out.println("side 0: x men, X kings; side 1: o men, O kings");
		for (int r = 0; r < 8; r++) {
			StringBuilder row = new StringBuilder();
			for (int c = 0; c < 8; c++) row.append("xo. XO".charAt(bs.D[r * 8 + c]));
			System.out.println(row);
		}
		System.out.println(result);
	}

}
