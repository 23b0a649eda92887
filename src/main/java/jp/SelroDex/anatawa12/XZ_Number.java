package jp.SelroDex.anatawa12;

public class XZ_Number {
	public int x;
	public int z;

	public XZ_Number(int x, int z){
		this.x = x;
		this.z = z;
	}
	/**
	 * This leaves x and z at 0 until they are assigned.
	 */
	public XZ_Number(){}

	public XZ_Number getNether(){
		// Division by 8 rounds down, so 9 maps to 1 and -9 to -2.
		return new XZ_Number(Math.floorDiv(this.x, 8),Math.floorDiv(this.z, 8));
	}
}
