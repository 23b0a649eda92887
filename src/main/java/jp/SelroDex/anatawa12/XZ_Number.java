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
		// Division by 8 truncates toward zero, so both 9 and -9 map to magnitude 1.
		return new XZ_Number(this.x/8,this.z/8);
	}
}
