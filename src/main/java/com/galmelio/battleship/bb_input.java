package com.galmelio.battleship;

class bb_input
{
	/**
	 * Every query below reads this field, so calling one before SetInputDevice throws a
	 * NullPointerException.
	 */
	static gxtkInput bb_input_device;
	public static int bb_input_SetInputDevice(gxtkInput t_dev)
	{
		bb_input_device = t_dev;
		return 0;
	}
	public static float bb_input_MouseX()
	{
		return bb_input_device.MouseX();
	}
	public static float bb_input_MouseY()
	{
		return bb_input_device.MouseY();
	}
	public static int bb_input_KeyHit(int t_key)
	{
		return bb_input_device.KeyHit(t_key);
	}
	/**
	 * Unit 1, button 2 reads code 256 | 16 | 2 = 274. Buttons of 16 or more overlap the next unit.
	 */
	public static int bb_input_JoyHit(int t_button, int t_unit)
	{
		// joystick buttons start at key code 256, 16 codes per unit
		return bb_input_device.KeyHit(256 | (t_unit << 4) | t_button);
	}
	public static int bb_input_TouchDown(int t_index)
	{
		// touch points start at key code 384
		return bb_input_device.KeyDown(384 + t_index);
	}
}
