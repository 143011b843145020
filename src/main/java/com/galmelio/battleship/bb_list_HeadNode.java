/*
 * Sentinel node of a circular list: construction links it to itself, and it yields no node.
 */
package com.galmelio.battleship;

class bb_list_HeadNode extends bb_list_Node
{
	public bb_list_HeadNode g_new()
	{
		super.g_new2();
		// Both links point back at this node, so a freshly built head forms a one-node ring.
		f__succ=this;
		f__pred=this;
		return this;
	}
	
	@Override
	public bb_list_Node m_GetNode(){
		// Returns null so the head is never handed out as a data node.
		return null;
	}
}
