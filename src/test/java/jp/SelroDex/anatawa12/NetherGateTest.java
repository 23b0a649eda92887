/*
 * Drives NetherGate.main end to end by feeding typed lines through System.in and capturing
 * System.out. Tests then check the printed result lines and how often each message appears. run
 * swaps the process-wide streams and restores them, while results and count only read the captured
 * text.
 */
package jp.SelroDex.anatawa12;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class NetherGateTest {
	/**
	 * Several tests end with this same input, so their re-prompting must leave this final answer
	 * unchanged.
	 */
	static final String FAR = "(特に指定なし) (12,8) (12,5) (特に指定なし) (89,44) (89,47)";

	/** Runs main on the typed lines, handing over one line per read as a terminal does. */
	static String run(String... lines) throws Exception {
		byte[] typed = (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
		InputStream in = new ByteArrayInputStream(typed) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				// Scans past the next newline so each read returns at most one line; for
				// "64\n10,20\n" at position 0, end stops at 3 and three bytes come back.
				int end = pos;
				while (end < count && buf[end++] != '\n');
				return super.read(b, off, Math.min(len, end - pos));
			}

			@Override
			public synchronized int available() {
				// Reports no waiting bytes, as an idle terminal would.
				return 0;
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream oldIn = System.in;
		PrintStream oldOut = System.out;
		System.setIn(in);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			NetherGate.main(new String[0]);
		} finally {
			// Restored in finally so a failing main cannot leave later tests on the fake streams.
			System.setIn(oldIn);
			System.setOut(oldOut);
		}
		return out.toString("UTF-8");
	}

	/** The printed heights and pillars, in order: ① height, A, b, then ②. */
	static String results(String out) {
		// Result lines are recognized only by a leading parenthesis.
		return Arrays.stream(out.split("\n")).filter(l -> l.startsWith("(")).collect(Collectors.joining(" "));
	}

	static int count(String out, String message) {
		// Limit -1 keeps trailing empty pieces so a message at the very end still counts, and
		// quote stops ? and [ acting as regex syntax.
		return out.split(Pattern.quote(message), -1).length - 1;
	}

	@Test
	void farGates() throws Exception {
		// The second gate mixes a space separator with a pillar given as x and z on separate
		// lines.
		String out = run("64", "10,20", "13,20", "64", "800 400", "803", "400", "Y");
		assertEquals(FAR, results(out));
		assertTrue(out.endsWith("終了します\n"));
	}

	@Test
	void farOffsetsOf17And16AreCut() throws Exception {
		assertEquals("(特に指定なし) (15,1) (15,-2) (特に指定なし) (85,1) (85,-2)",
				results(run("64", "0,0", "3,0", "64", "800,0", "803,0", "Y")));
		assertEquals("(特に指定なし) (15,-1) (15,2) (特に指定なし) (85,-6) (85,-9)",
				results(run("64", "0,0", "0,3", "64", "800,-50", "803,-50", "Y")));
	}

	@Test
	void nearGatesMeetAtTheMiddle() throws Exception {
		assertEquals("(8) (6,2) (6,5) (6) (4,2) (4,5)",
				results(run("10", "0,0", "3,0", "5", "80,40", "83,40", "Y")));
		assertEquals("(特に指定なし) (6,2) (6,5) (特に指定なし) (4,2) (4,5)",
				results(run("7", "0,0", "3,0", "7", "80,40", "83,40", "Y")));
		assertEquals("(特に指定なし) (6,2) (6,5) (2) (4,2) (4,5)",
				results(run("1", "0,0", "3,0", "2", "80,40", "83,40", "Y")));
	}

	@Test
	void negativeCoordinates() throws Exception {
		assertEquals("(特に指定なし) (-14,3) (-14,0) (特に指定なし) (-26,7) (-26,10)",
				results(run("64", "-9,-9", "-9,-12", "64", "-300,100", "-303,100", "Y")));
	}

	@Test
	void heightPromptTakesOnly1To251() throws Exception {
		String out = run("abc", "", "-5", "300", "0", "64", "10,20", "13,20", "64", "800 400", "803", "400", "Y");
		assertEquals(3, count(out, "数値を入力してください"));
		assertEquals(1, count(out, "y座標が大きすぎます。入力し直してください"));
		assertEquals(1, count(out, "y座標が小さすぎます。入力し直してください"));
		assertEquals(FAR, results(out));
	}

	@Test
	void pillarPromptAsksAgain() throws Exception {
		String out = run("64", "", "1,2,3", "a,b", "10", "", "10, 20", "13,20", "64", "800 400", "803", "400", "Y");
		// Surrounding newlines stop this from matching inside longer messages ending in the same
		// words.
		assertEquals(2, count(out, "\n入力してください\n"));
		assertEquals(1, count(out, "座標が多いです。入力し直してください。"));
		assertEquals(1, count(out, "正しく入力してください"));
		assertEquals(FAR, results(out));
	}

	@Test
	void gateShapeAsksForBothPillarsAgain() throws Exception {
		// Pairs are the same spot, two too-wide pairs along x and z, a diagonal pair, then an
		// accepted pair three apart.
		String out = run("64", "10,20", "10,20", "10,20", "40,20", "10,20", "10,50", "10,20", "11,21", "10,20", "13,20", "64", "800 400", "803", "400", "Y");
		assertEquals(1, count(out, "柱1と柱2が同じ位置にあります。もう一度両方の座標を入力してください。"));
		assertEquals(2, count(out, "ゲートの幅が大きすぎます。もう一度両方の座標を入力してください。"));
		assertEquals(1, count(out, "ゲートの柱が斜めに立ってます"));
		assertEquals(FAR, results(out));
	}

	@Test
	void exitPromptEndsOnlyOnY() throws Exception {
		// Four prompts but two errors: "n" only asks again, while "x" and the empty line are
		// rejected.
		String out = run("64", "10,20", "13,20", "64", "800 400", "803", "400", "n", "x", "", "Y");
		assertEquals(4, count(out, "終了しますか?[Y/n]"));
		assertEquals(2, count(out, "入力値がおかしいです。再入力してください"));
		assertTrue(out.endsWith("終了します\n"));
	}

	@Test
	void getNetherScalesXzButNotY() {
		gate g = new gate();
		g.y = 64;
		g.xz1 = new XZ_Number(17, -17);
		g.xz2 = new XZ_Number(24, -17);
		// Scaling floors: 17 gives 2, -17 gives -3 and 24 gives 3, while y stays 64.
		assertEquals(2, g.get_Nether("x1"));
		assertEquals(-3, g.get_Nether("z1"));
		assertEquals(3, g.get_Nether("x2"));
		assertEquals(64, g.get_Nether("y"));
		assertThrows(IllegalArgumentException.class, () -> g.get_Nether("w"));
	}
}
