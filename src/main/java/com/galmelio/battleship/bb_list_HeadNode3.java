/*
 * Sentinel node for bb_list_Node3 rings: it links to itself and yields no node.
 */
package com.galmelio.battleship;

class bb_list_HeadNode3 extends bb_list_Node3
{
	public bb_list_HeadNode3 g_new()
	{
		// The base g_new2 runs first; the self-links are set after it returns.
		super.g_new2();
		f__succ=this;
		f__pred=this;
		return this;
	}
	
	@Override
	public bb_list_Node3 m_GetNode(){
		// Null here marks the head, so it is never returned as a data node.
		return null;
	}
}
