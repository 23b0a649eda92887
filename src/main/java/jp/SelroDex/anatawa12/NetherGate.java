/*
 * Reads two overworld portal gates, each given as a height and two pillars, and prints where to
 * build the matching nether gates. main gets each gate from getGate, which reads the height and
 * then calls get_xz once per pillar with one shared reader. For each axis, main keeps the pillar
 * pair that is spread furthest apart and divides it by 8 through getNether. Nether pillars are
 * then placed 17 blocks out from each gate toward the other, or beside the midpoint when the gates
 * are under 30 blocks apart.
 */
package jp.SelroDex.anatawa12;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * ネーザーゲートから他のネザーゲートまでの最短距離をはじき出します
 * @version 1.0.0
 */
public class NetherGate {
	static float abs(float a){
		return Math.abs(a);
	}
	static int abs(int a){
		return Math.abs(a);
	}
	/**
	 * Rounds half up but keeps the float type, so 12.5 gives 13.0 and -12.5 gives -12.0.
	 */
	static float nint(float a){
		return Math.round(a);
	}
	/**
	 * A zero b counts as positive, so sign(5,0) is 5 and sign(5,-2) is -5.
	 */
	static float sign(float a,float b){//aの絶対値にbの符号を付ける
		if(b<0)return Math.abs(a)*-1.0F;
		else return Math.abs(a)*1.0F;
	}
	public static void main(String[] args) throws IOException {
		try {
			/**ネザーでのゲートの座標*/
			Vec g1, g2;
			/**選んだ柱の座標*/
			XZ_Number xz1 = new XZ_Number();
			XZ_Number xz2 = new XZ_Number();
			/**ゲート１*/
			gate gate1;
			/**ゲート２*/
			gate gate2;

			System.out.println("\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65");
			System.out.println("ネザーゲート最短距離計算ソフト for java 1.0.0");
			System.out.println();
			System.out.println("作成:dev_taro");
			System.out.println("アルゴリズム:Hanako B");
			System.out.println("\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65\uff65");
			System.out.println("■オーバーワールドのゲートの座標を入力してください。");

			//ゲートのxyz座標を入れる。ゲートは２つ対応
			gate1 = getGate("ゲート1");

			gate2 = getGate("ゲート2");




			int span;

			//xの差が最大になる柱の組を選ぶ
			span = Math.max(Math.max(abs(gate1.xz1.x - gate2.xz1.x), abs(gate1.xz1.x - gate2.xz2.x))
					, Math.max(abs(gate1.xz2.x - gate2.xz1.x), abs(gate1.xz2.x - gate2.xz2.x)));

			// Every matching test overwrites the previous one, so on a tie the later pair wins;
			// for pillars at x 10,13 and 40,43 the span is 33 and only gate1.xz1 with gate2.xz2
			// matches.
			if(abs(gate1.xz1.x - gate2.xz1.x )== span){
				xz1.x = gate1.xz1.x;
				xz2.x = gate2.xz1.x;
			}
			if(abs(gate1.xz1.x - gate2.xz2.x) == span){
				xz1.x = gate1.xz1.x;
				xz2.x = gate2.xz2.x;
			}
			if(abs(gate1.xz2.x - gate2.xz1.x) == span){
				xz1.x = gate1.xz2.x;
				xz2.x = gate2.xz1.x;
			}
			if(abs(gate1.xz2.x - gate2.xz2.x) == span){
				xz1.x = gate1.xz2.x;
				xz2.x = gate2.xz2.x;
			}
			//zの差が最大になる柱の組を選ぶ
			span = Math.max(Math.max(abs(gate1.xz1.z - gate2.xz1.z), abs(gate1.xz1.z - gate2.xz2.z))
					, Math.max(abs(gate1.xz2.z - gate2.xz1.z), abs(gate1.xz2.z - gate2.xz2.z)));

			// Chosen apart from the x pair, so xz1 may take x from one pillar of gate 1 and z from
			// its other pillar.
			if(abs(gate1.xz1.z - gate2.xz1.z )== span){
				xz1.z = gate1.xz1.z;
				xz2.z = gate2.xz1.z;
			}
			if(abs(gate1.xz1.z - gate2.xz2.z) == span){
				xz1.z = gate1.xz1.z;
				xz2.z = gate2.xz2.z;
			}
			if(abs(gate1.xz2.z - gate2.xz1.z) == span){
				xz1.z = gate1.xz2.z;
				xz2.z = gate2.xz1.z;
			}
			if(abs(gate1.xz2.z - gate2.xz2.z) == span){
				xz1.z = gate1.xz2.z;
				xz2.z = gate2.xz2.z;
			}

			//ネザーにおけるネザーゲートの座標決定
			g1 = new Vec(xz1.getNether(), gate1.y);
			// Only x and z are divided by 8; the height is carried over unchanged from the
			// overworld input.
			g2 = new Vec(xz2.getNether(), gate2.y);

			/*
			 * g1 : ネザーゲート１の座標
			 * g2 : ネザーゲート２の座標
			 * */

			int g1x = g1.x;
			int g1z = g1.z;
			int g2x = g2.x;
			int g2z = g2.z;
			float x1, x2, z1, z2;
			float x1b, x2b, z1b, z2b;
			int y1 = g1.y;//GATE1のy座標
			int gate1_y;//GATE1の高さ
			int y2 = g2.y;//GATE2のy座標
			int gate2_y;//GATE2の高さ

			//距離が30以上なら処理　それ以外なら・・・別処理
			if (abs(g1.x - g2.x) + abs(g1.z -g2.z) >= 30) {


				//ネザーゲート１からゲート２の方向へ、x,zのずれの合計が17になる位置
				x1 = nint(17.0F*(g2x-g1x)/(abs(g2x - g1x) + abs(g2z - g1z)));
				// x1 is 17 scaled by the x share of the Manhattan gap, and z1 takes the rest with
				// the sign of dz, so together they cover 17 blocks; for g1 (0,0) and g2 (30,10),
				// x1 = round(12.75) = 13 and z1 = 4, and gate 2 mirrors this with -13 and -4.
				z1 = sign(17 - Math.abs(x1), g2z - g1z);

				//ネザーゲート２からゲート１の方向へ、同様に求める
				x2 = nint(17.0F*(g1x-g2x)/(abs(g1x - g2x) + abs(g1z - g2z)));
				z2 = sign(17 - abs(x2), g1z - g2z);

				x1b = x1;
				x2b = x2;
				z1b = z1;
				z2b = z2;


				// The b pillar steps 3 blocks back toward its own gate along the axis where the
				// gates are closer; in the example the z gap is smaller, so z1b = 1 and z2b = -1.
				if(abs(g1x - g2x) < abs(g1z - g2z)){
					x1b = x1 + (x1 >= 0 ? -3 : 3);
					x2b = x2 + (x2 >= 0 ? -3 : 3);

				}else{
					z1b = z1 + (z1 >= 0 ? -3 : 3);
					z2b = z2 + (z2 >= 0 ? -3 : 3);
				}

				// An offset of 16 leaves the other at 1; it is pulled to 15 with its sign kept, on
				// both A and b, so -16 becomes -15.
				if(abs(x1) == 16){
					x1 = x1b = sign(abs(x1) - 1, x1);
				}
				if(abs(x2) == 16){
					x2 = x2b = sign(abs(x2) - 1, x2);
				}
				if(abs(z1) == 16){
					z1 = z1b = sign(abs(z1) - 1, z1);
				}
				if(abs(z2) == 16){
					z2 = z2b = sign(abs(z2) - 1, z2);
				}

				// An offset of 17 leaves the other at 0; it becomes 15 with its sign kept, and the
				// other axis gets 1 for A and -2 for b, so x1 = 17 gives A at (15,1) and b at
				// (15,-2) from the gate.
				if(abs(x1) == 17){
					x1 = x1b = sign(abs(x1) - 2, x1);
					z1 = 1;
					z1b = -2;
				}
				if(abs(x2) == 17){
					x2 = x2b = sign(abs(x2) - 2, x2);
					z2 = 1;
					z2b = -2;
				}
				if(abs(z1) == 17){
					z1 = z1b = sign(abs(z1) - 2, z1);
					x1 = 1;
					x1b = -2;
				}
				if(abs(z2) == 17){
					z2 = z2b = sign(abs(z2) - 2, z2);
					x2 = 1;
					x2b = -2;
				}

				// Offsets become absolute nether coordinates only after every adjustment above.
				x1 += g1x;
				z1 += g1z;
				x2 += g2x;
				z2 += g2z;

				x1b += g1x;
				z1b += g1z;
				x2b += g2x;
				z2b += g2z;



				// Zero is printed as unspecified, so far-apart gates get no height advice.
				gate1_y = gate2_y = 0;
			} else {
				// Integer division truncates toward zero, so the midpoint of -3 and 0 is -1.
				int xo =(g1x + g2x) / 2;//ｘの真ん中
				int zo =(g1z + g2z) / 2;//ｚの真ん中


				// Close gates sit on either side of the midpoint: when the z gap is larger, gate 1
				// takes z+1 and gate 2 takes z-1, each with b 3 blocks along x; otherwise x and z
				// swap roles.
				if(abs(g1x - g2x) < abs(g1z - g2z)){
					x1 = 0;
					x1b = 3;
					z1 = 1;
					z1b = 1;
					x2 = 0;
					x2b = 3;
					z2 = -1;
					z2b = -1;
				}else{
					x1 = 1;
					x1b = 1;
					z1 = 0;
					z1b = 3;
					x2 = -1;
					x2b = -1;
					z2 = 0;
					z2b = 3;
				}

				x1 += xo;
				z1 += zo;
				x2 += xo;
				z2 += zo;

				x1b += xo;
				z1b += zo;
				x2b += xo;
				z2b += zo;

				// Heights straddle the truncated mean by one, so y1 = 70 and y2 = 64 give 68 and
				// 66; equal heights give 0, which prints as unspecified.
				if (y1 > y2) {
					gate1_y = (y1 + y2) / 2 + 1;
					gate2_y = (y1 + y2) / 2 - 1;
				} else if (y1 < y2){
					gate2_y = (y1 + y2) / 2 + 1;
					gate1_y = (y1 + y2) / 2 - 1;
				}else{
					gate1_y = 0;
					gate2_y = 0;
				}

			}
			System.out.println();
			System.out.println("// ネザーのゲート座標 ////////////////////////////////////////////");
			System.out.println();
			System.out.println("ゲート①");
			System.out.println();
			System.out.println("●高さ (y座標)");
			if(gate1_y == 0){
				System.out.println("(特に指定なし)");
			}else{
				System.out.print("(");
				System.out.print(gate1_y);
				System.out.print(")\n");
			}

			System.out.println();
			System.out.println("●柱A (x座標,z座標)");
			System.out.print("(");
			System.out.print((int) Math.floor(x1));
			System.out.print(",");
			System.out.print((int) Math.floor(z1));
			System.out.print(")\n");

			System.out.println();
			System.out.println("●柱b (x座標,z座標)");
			System.out.print("(");
			System.out.print((int) Math.floor(x1b));
			System.out.print(",");
			System.out.print((int) Math.floor(z1b));
			System.out.print(")\n");

			System.out.println();
			System.out.println();
			System.out.println("ゲート②");
			System.out.println();
			System.out.println("●高さ (y座標)");
			if(gate2_y == 0){
				System.out.println("(特に指定なし)");
			}else{
				System.out.print("(");
				System.out.print(gate2_y);
				System.out.print(")\n");
			}

			System.out.println();
			System.out.println("●柱A (x座標,z座標)");
			System.out.print("(");
			System.out.print((int) Math.floor(x2));
			System.out.print(",");
			System.out.print((int) Math.floor(z2));
			System.out.print(")\n");

			System.out.println();
			System.out.println("●柱b (x座標,z座標)");
			System.out.print("(");
			System.out.print((int) Math.floor(x2b));
			System.out.print(",");
			System.out.print((int) Math.floor(z2b));
			System.out.print(")\n");
			System.out.println();
			System.out.println("////////////////////////////////////////////////////////////////////");

			// Only an answer starting with uppercase Y ends the program; one starting with n shows
			// the prompt again, and anything else prints an error first.
			while(true){
				String Yn;

				System.out.println();
				System.out.println("終了しますか?[Y/n]");
				Yn = new BufferedReader(new InputStreamReader(System.in)).readLine();
				System.out.println();
				if (Yn.startsWith("Y")) {
					System.out.println("終了します");
					break;
				} else if (Yn.startsWith("n")) {
				} else {
					System.out.println("入力値がおかしいです。再入力してください");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Reads one pillar as x and z separated by commas or spaces, or as x alone with z on the next
	 * line, and reprompts until both parse. A leading separator leaves an empty first token, so "
	 * 1,2" is treated as blank. The z line is parsed whole, so "5 " there fails.
	 */
	static XZ_Number get_xz(BufferedReader br, int number) throws IOException {
		while(true){
			try {
				while(true){
					System.out.println(number + "つ目の柱 (x座標,z座標)");
					String str = br.readLine();
					String[] strs = str.split("[,\\s]+");
					if (strs.length == 0 || strs[0].equals("")) {
						System.out.println("入力してください");
						continue;
					}
					//1つしか入力されなければ次の行をz座標とする
					if (strs.length == 1) {
						strs = new String[]{strs[0], br.readLine()};
						if (strs[1].equals("")){
							System.out.println("入力してください");
							continue;
						}
					}
					if (strs.length > 2) {
						System.out.println("座標が多いです。入力し直してください。");
						continue;
					}
					return new XZ_Number(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]));
				}
			} catch (NumberFormatException e) {
				// A bad number lands here, and the outer loop starts this pillar over from the
				// first prompt.
				System.out.println("正しく入力してください");
			}
		}
	}

	/**
	 * Accepts a height from 1 to 251 and two pillars that share an x or a z and are at most 22
	 * apart; any pillar error rereads both pillars.
	 */
	static gate getGate(String gateName) throws IOException{
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		XZ_Number xz1, xz2;
		gate gate1 = new gate();
		int y;
		Pattern p = Pattern.compile("^[0-9]*$");//正規表現による数値判定
		System.out.println();
		System.out.println(gateName);
		while(true){
			System.out.println("高さ(y座標)");

			String str = br.readLine();

			// The pattern allows digits only, so a minus sign is refused, but it also matches an
			// empty line, hence the separate empty check.
			if(!p.matcher(str).matches()){
				System.out.println("数値を入力してください");
				continue;
			} else if(str.equals("")){
				System.out.println("数値を入力してください");
				continue;
			}

			y = Integer.parseInt(str);

			if(y >= 252) System.out.println("y座標が大きすぎます。入力し直してください");
			else if(y > 0) break;
			else System.out.println("y座標が小さすぎます。入力し直してください");
		}


		while(true){
			//一つ目の場所
			xz1 = get_xz(br, 1);

			//二つ目の場所
			xz2 = get_xz(br, 2);
			//簡単なエラーを防ぐ
			if(xz1.x == xz2.x){
				if(xz1.z == xz2.z){
					System.out.println("柱1と柱2が同じ位置にあります。もう一度両方の座標を入力してください。");
					continue;
				} else if(Math.abs(xz1.z-xz2.z)>22){
					System.out.println("ゲートの幅が大きすぎます。もう一度両方の座標を入力してください。");
					continue;
				} else{
					gate1.xz1 = xz1;
					gate1.xz2 = xz2;
					gate1.y = y;
				}
			} else if(xz1.z == xz2.z){
				if(Math.abs(xz1.x-xz2.x)>22){
					System.out.println("ゲートの幅が大きすぎます。もう一度両方の座標を入力してください。");
					continue;
				} else{
					gate1.xz1 = xz1;
					gate1.xz2 = xz2;
					gate1.y = y;
				}
			} else {
				// Pillars that differ on both axes are refused, and both are read again.
				System.out.println("ゲートの柱が斜めに立ってます");
				continue;
			}
			break;
		}
		return gate1;
	}
}
