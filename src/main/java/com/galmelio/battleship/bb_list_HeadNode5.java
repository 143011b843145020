/*
 * Head node whose construction links f__succ and f__pred back to itself.
 */
package com.galmelio.battleship;

class bb_list_HeadNode5 extends bb_list_Node5
{
	public bb_list_HeadNode5 g_new()
	{
		super.g_new2();
		// Both links pointing here means the new head forms a ring of one.
		f__succ=this;
		f__pred=this;
		return this;
	}
}
