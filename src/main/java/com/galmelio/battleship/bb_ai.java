/*
 * Chooses and fires the computer player's shots, with bb_ai_AI as the entry point, which
 * dispatches on gExpertMode and gAILevel each time it is called. Shared state lives in bb_globals.
 * Non-expert levels remember their hits in gAILastHit and a line in gAISearchDirection. Expert
 * levels track damaged ships in gAIListOfDamagedShips and plan a salvo into gListOfTargetFields
 * against a gMaxShots budget, tapping with salvo mode true while planning and false when a queued
 * field is fired. Every neighbour lookup goes through bb_ai_CheckForValidDirection on a
 * six-direction grid.
 */
package com.galmelio.battleship;

@SuppressWarnings("all")
class bb_ai {
	/**
	 * Records a hit for the expert AI on a ship that is not yet destroyed. The ship joins
	 * gAIListOfDamagedShips once, compared by reference, and the coordinates are appended to its
	 * f_aiLastHit once. From the second distinct hit on, gAISearchDirection is set from the ship's
	 * own f_direction and is sometimes flipped to the opposite side. A destroyed ship is ignored,
	 * so nothing is recorded for it.
	 */
	public static void bb_ai_AddShipToAIHitList(bb_ship_Ship shp, int x, int y) {
		if (!shp.f_isDestroyed) {
			bb_ship_Ship listedShip = null;
			{
				// Linear search by reference; ships are only ever appended, so m_Last of this list
				// is the most recently added damaged ship still present.
				bb_list_Enumerator shipEnumerator = bb_globals.bb_globals_gAIListOfDamagedShips.m_ObjectEnumerator();
				while (shipEnumerator.m_HasNext()) {
					bb_ship_Ship t_shp = shipEnumerator.m_NextObject();
					if (t_shp == shp) {
						listedShip = t_shp;
						break;
					}
				}
			}
			// Only a ship not found above is appended, so repeated hits never duplicate a ship
			// entry.
			if (listedShip == null) {
				bb_globals.bb_globals_gAIListOfDamagedShips.m_AddLast3(shp);
				listedShip = shp;
			}
			// check if field with that coordinates is already in list
			boolean fieldAlreadyInList = false;
			{
				// Stored tuples are separate objects built from x and y, so duplicates are
				// detected by comparing coordinates rather than references.
				bb_list_Enumerator2 hitEnumerator = listedShip.f_aiLastHit.m_ObjectEnumerator();
				while (hitEnumerator.m_HasNext()) {
					bb_tuple_Tuple t_field = hitEnumerator.m_NextObject();
					if (t_field.f_x == x && t_field.f_y == y) {
						fieldAlreadyInList = true;
						break;
					}
				}
			}
			// if not, add it to list
			if (!fieldAlreadyInList) {
				listedShip.f_aiLastHit.m_AddLast(new bb_tuple_Tuple().g_new(x, y));
			}
			// With two or more hits, the ship's own f_direction replaces any direction guessed so
			// far.
			if (listedShip.f_aiLastHit.m_Count() > 1) {
				bb_globals.bb_globals_gAISearchDirection = listedShip.f_direction;

				// randomly search in the opposite direction
				if ((int) bb_random.bb_random_Rnd2(0.0f, 2.0f) == 1) {
					// Adding 3 modulo 6 gives the opposite direction, e.g. 4 becomes 7 % 6 = 1 and
					// 2 becomes 5; the flip happens only when the truncated random value equals 1.
					bb_globals.bb_globals_gAISearchDirection += 3;
					bb_globals.bb_globals_gAISearchDirection %= 6;
				}

			}

		}

	}

	/**
	 * Looks at the field one step from p in direction dir and taps it through bb_utils_Tap with
	 * the given salvo flag, returning that tap's result. Each of the six directions has an
	 * even-row and an odd-row case, because the diagonal neighbours shift with row parity. In
	 * expert mode a valid tap also queues a copy of the neighbour in gListOfTargetFields and
	 * spends one of gMaxShots; every expert planning step uses its budget through this path. A
	 * neighbour off the board, or a dir outside 0..5, returns false without tapping.
	 */
	public static boolean bb_ai_CheckForValidDirection(bb_tuple_Tuple p, int dir, boolean salvoMode) {
		int x = p.f_x;
		int y = p.f_y;
		boolean valid = false;
		// neighbour field in the given direction; the offsets depend on whether the row is even or odd
		bb_tuple_Tuple neighbour = new bb_tuple_Tuple().g_new3();
		// even
		if ((y % 2) == 0) {
			// Directions 0 and 3 are always x+1 and x-1 on the same row; only the four diagonal
			// directions depend on row parity.
			if (dir == 0) {
				// Each bounds test keeps the neighbour inside columns 0..7 and rows 0..9; when it
				// fails, control falls through to the final return false.
				if (x < 7) {
					neighbour.f_x = x + 1;
					neighbour.f_y = y;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;
				}
			} else if (dir == 1) {
				// On even rows the upper diagonals are (x, y-1) and (x-1, y-1) and the lower ones
				// (x-1, y+1) and (x, y+1), so dir and (dir + 3) % 6 are opposite steps: from
				// (2,4), direction 1 reaches (2,3) on an odd row, where direction 4 leads back to
				// (2,4).
				if (y > 0) {
					neighbour.f_x = x;
					neighbour.f_y = y - 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;
				}
			} else if (dir == 2) {
				if (x > 0 && y > 0) {
					neighbour.f_x = x - 1;
					neighbour.f_y = y - 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 3) {
				if (x > 0) {
					neighbour.f_x = x - 1;
					neighbour.f_y = y;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 4) {
				if (x > 0 && y < 9) {
					neighbour.f_x = x - 1;
					neighbour.f_y = y + 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 5) {
				if (y < 9) {
					neighbour.f_x = x;
					neighbour.f_y = y + 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			}
			// odd
		} else {
			if (dir == 0) {
				if (x < 7) {
					neighbour.f_x = x + 1;
					neighbour.f_y = y;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 1) {
				// On odd rows the diagonals shift one column up: (x+1, y-1), (x, y-1), (x, y+1)
				// and (x+1, y+1), so the right-hand diagonals also need the x < 7 test.
				if (x < 7 && y > 0) {
					neighbour.f_x = x + 1;
					neighbour.f_y = y - 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 2) {
				if (y > 0) {
					neighbour.f_x = x;
					neighbour.f_y = y - 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 3) {
				if (x > 0) {
					neighbour.f_x = x - 1;
					neighbour.f_y = y;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 4) {
				if (y < 9) {
					neighbour.f_x = x;
					neighbour.f_y = y + 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			} else if (dir == 5) {
				if (x < 7 && y < 9) {
					neighbour.f_x = x + 1;
					neighbour.f_y = y + 1;
					valid = bb_utils.bb_utils_Tap(neighbour, 2, salvoMode);
					if (valid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(neighbour.f_x, neighbour.f_y));
						bb_globals.bb_globals_gMaxShots -= 1;
					}
					return valid;

				}
			}
		}
		// Reached only when the chosen direction's bounds test failed or dir was not 0..5.
		return false;
	}

	/**
	 * Expert level 1 step, called repeatedly. While gMaxShots is positive it plans a whole salvo.
	 * With no damaged ship it queues random free fields. Otherwise it probes the six neighbours of
	 * the newest damaged ship's last hit, then those of its first hit, each in random order, and
	 * fills any remaining budget with random free fields. Once gMaxShots is below 1, each call
	 * fires only the oldest queued target; this method only ever lowers gMaxShots.
	 */
	public static void bb_ai_SearchAndDestroyAI1Expert() {
		// Planning starts from an empty queue, so only targets chosen in this pass get fired.
		if (bb_globals.bb_globals_gMaxShots > 0) {
			// reset buffer
			bb_globals.bb_globals_gListOfTargetFields.m_Clear();
			// check if there are still some damaged ships left, if not - ignore AILastHit because it is not valid anymore
			if (bb_globals.bb_globals_gAIListOfDamagedShips.m_Count() == 0) {
				do {
					// The random value truncated to int indexes a snapshot array of
					// gListOfFreeFields; a field is queued only if its salvo-mode tap reports
					// valid, and the loop repeats until gMaxShots drops below 1.
					int i = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
					bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
					bb_tuple_Tuple field = arr[i];
					boolean valid = bb_utils.bb_utils_Tap(field, 2, true);
					if (valid) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(field.f_x, field.f_y));
						// -1 because target was added randomly
						bb_globals.bb_globals_gMaxShots -= 1;
					}
				} while (!(bb_globals.bb_globals_gMaxShots < 1));
			} else {
				// a simple stack of ints
				bb_stack_IntStack dirStack = new bb_stack_IntStack().g_new();
				// dirPushed marks which of the six directions are already on the stack, so the
				// pick loop below pushes each one exactly once.
				boolean[] dirPushed = new boolean[6];
				for (int i = 0; i <= 5; i = i + 1) {
					dirPushed[i] = false;
				}
				// randomize directions
				do {
					// Picks that hit an already pushed direction are discarded, so the stack ends
					// up holding a random permutation of 0..5; e.g. picks 3, 3, 0, 5, 1, 1, 4, 2
					// push 3, 0, 5, 1, 4, 2, and 2 is popped first.
					int i = (int) bb_random.bb_random_Rnd2(0.0f, 6.0f);
					if (!dirPushed[i]) {
						dirPushed[i] = true;
						dirStack.m_Push(i);
					}
				} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
				// try lastHit
				do {				
					// Each probe queues at most one target; the loop stops as soon as the budget
					// is spent or all six directions have been tried.
					int dir = dirStack.m_Pop();
					// The damaged list is non-empty in this branch, so m_Last returns a ship, and
					// its most recent hit is the probe origin.
					bb_tuple_Tuple lastHit = bb_globals.bb_globals_gAIListOfDamagedShips.m_Last().f_aiLastHit.m_Last();
					bb_ai_CheckForValidDirection(lastHit, dir, true);
				} while (!(bb_globals.bb_globals_gMaxShots < 1 || dirStack.m_IsEmpty()));
				// there are some shots left?
				if (bb_globals.bb_globals_gMaxShots > 0) {
					// randomize boolean array again
					for (int i = 0; i <= 5; i = i + 1) {
						// Shots remaining here means the previous loop ended because the stack
						// emptied, so the second permutation is pushed onto an empty stack.
						dirPushed[i] = false;
					}
					do {
						int i = (int) bb_random.bb_random_Rnd2(0.0f, 6.0f);
						if (!dirPushed[i]) {
							dirPushed[i] = true;
							dirStack.m_Push(i);
						}
					} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
					// try firstHit
					do {
						int dir = dirStack.m_Pop();
						// The second round probes the six neighbours of the ship's earliest
						// recorded hit in a fresh random order.
						bb_tuple_Tuple firstHit = bb_globals.bb_globals_gAIListOfDamagedShips.m_Last().f_aiLastHit.m_First();
						bb_ai_CheckForValidDirection(firstHit, dir, true);
					} while (!(bb_globals.bb_globals_gMaxShots < 1 || dirStack.m_IsEmpty()));
					// if again shooting not completed try random field
					if (bb_globals.bb_globals_gMaxShots > 0) {
						do {
							// Fallback: fill the rest of the budget with random free fields, the
							// same way as when no ship is damaged.
							int i = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
							bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
							bb_tuple_Tuple field = arr[i];
							boolean valid = bb_utils.bb_utils_Tap(field, 2, true);
							if (valid) {
								bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(field.f_x, field.f_y));
								// -1 because target was added randomly
								bb_globals.bb_globals_gMaxShots -= 1;
							}
						} while (!(bb_globals.bb_globals_gMaxShots < 1));
					}
				}
			}
		} else {
			// if maxShots < 1 then tap next target stored in list
			if (bb_globals.bb_globals_gListOfTargetFields.m_Count() > 0) {
				// The queue is consumed from the front, so targets are fired in the order they
				// were planned, one per call.
				bb_tuple_Tuple target = bb_globals.bb_globals_gListOfTargetFields.m_First();
				// remove tapped field from free field list
				bb_globals.bb_globals_gListOfFreeFields.m_Remove(target);
				// The target leaves the queue before it is tapped with salvo mode false, which is
				// the only non-planning tap in this method.
				bb_globals.bb_globals_gListOfTargetFields.m_RemoveFirst();
				bb_utils.bb_utils_Tap(target, 2, false);
			}
		}
	}

	/**
	 * Plans shots against one damaged ship for expert levels 2 and 3, spending gMaxShots and
	 * queueing into gListOfTargetFields. With a single recorded hit it probes neighbours in random
	 * order and then falls back to random free fields. With two or more hits it steps from the
	 * matching ship parts along f_direction and its opposite. If neither directed tap succeeds, it
	 * queues every unhit part of the ship directly. With no recorded hits it does nothing.
	 */
	public static void bb_ai_HitShipAI(bb_ship_Ship shp) {
		// Only last hit and no first hit (= no direction)
		if (shp.f_aiLastHit.m_Count() == 1) {
			// Same permutation stack as in bb_ai_SearchAndDestroyAI1Expert: each direction 0..5 is
			// pushed once, in random order.
			bb_stack_IntStack dirStack = new bb_stack_IntStack().g_new();
			boolean[] dirPushed = new boolean[6];
			for (int i = 0; i <= 5; i = i + 1) {
				dirPushed[i] = false;
			}
			// randomize directions
			do {
				int i = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
				if (!dirPushed[i]) {
					dirPushed[i] = true;
					dirStack.m_Push(i);
				}
			} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
			// try lastHit
			do {
				int dir = dirStack.m_Pop();
				bb_tuple_Tuple lastHit = shp.f_aiLastHit.m_Last();
				bb_ai_CheckForValidDirection(lastHit, dir, true);
			} while (!(bb_globals.bb_globals_gMaxShots < 1 || dirStack.m_IsEmpty()));
			// there are some shots left?
			if (bb_globals.bb_globals_gMaxShots > 0) {
				// randomize boolean array again
				for (int i = 0; i <= 5; i = i + 1) {
					dirPushed[i] = false;
				}
				do {
					int i = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
					if (!dirPushed[i]) {
						dirPushed[i] = true;
						dirStack.m_Push(i);
					}
				} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
				// try firstHit
				do {
					int dir = dirStack.m_Pop();
					bb_tuple_Tuple firstHit = shp.f_aiLastHit.m_First();
					bb_ai_CheckForValidDirection(firstHit, dir, true);
				} while (!(bb_globals.bb_globals_gMaxShots < 1 || dirStack.m_IsEmpty()));
				// if again shooting not completed try random field
				if (bb_globals.bb_globals_gMaxShots > 0) {
					do {
						int i = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
						bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
						bb_tuple_Tuple field = arr[i];
						boolean valid = bb_utils.bb_utils_Tap(field, 2, true);
						if (valid) {
							bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(field.f_x, field.f_y));
							// -1 because target was added randomly
							bb_globals.bb_globals_gMaxShots -= 1;
						}
					} while (!(bb_globals.bb_globals_gMaxShots < 1));
				}
			}
		} else if (shp.f_aiLastHit.m_Count() > 1) {
			// last hit
			bb_tuple_Tuple last = shp.f_aiLastHit.m_Last();
			// first hit
			bb_tuple_Tuple first = shp.f_aiLastHit.m_First();
			// -1 marks a hit not found among the ship's parts; the loop scans the first f_type
			// entries of f_xPos and f_yPos, and a later match overwrites an earlier one.
			int lastHitWasAt = -1;
			int firstHitWasAt = -1;
			// which index of pos stands for last / first get hit ...
			for (int i = 0; i < shp.f_type; ++i) {
				// if last hit found
				if (shp.f_xPos[i] == last.f_x && shp.f_yPos[i] == last.f_y) {
					lastHitWasAt = i;
				}
				// if first hit found
				if (shp.f_xPos[i] == first.f_x && shp.f_yPos[i] == first.f_y) {
					firstHitWasAt = i;
				}
			}
			boolean tapOk1 = false;
			boolean tapOk2 = false;
			// From the last hit, try f_direction first and the opposite (f_direction + 3) % 6 only
			// if that tap fails, e.g. direction 1 falls back to 4.
			if (lastHitWasAt > -1) {
				bb_tuple_Tuple lastHitPart = new bb_tuple_Tuple().g_new(shp.f_xPos[lastHitWasAt], shp.f_yPos[lastHitWasAt]);
				tapOk1 = bb_ai_CheckForValidDirection(lastHitPart, shp.f_direction, true);
				if (!tapOk1) {
					tapOk1 = bb_ai_CheckForValidDirection(lastHitPart, (shp.f_direction + 3) % 6, true);
				}
			}
			// shoot at first element (with inverse dir) if in salvo mode shots left
			if (bb_globals.bb_globals_gMaxShots > 0 && firstHitWasAt > -1) {
				// The first hit tries the directions in reverse order, opposite before
				// f_direction, and only while shots remain after the last-hit probes.
				bb_tuple_Tuple firstHitPart = new bb_tuple_Tuple().g_new(shp.f_xPos[firstHitWasAt], shp.f_yPos[firstHitWasAt]);
				tapOk2 = bb_ai_CheckForValidDirection(firstHitPart, (shp.f_direction + 3) % 6, true);
				if (!tapOk2) {
					tapOk2 = bb_ai_CheckForValidDirection(firstHitPart, shp.f_direction, true);
				}
			}
			// if no blind shot was hit, try all fields of the ship not hit yet
			if (!tapOk1 && !tapOk2) {
				// Reached only when both directed probes failed; every part with f_hit false is
				// tapped in salvo mode, and each valid one is queued and costs a shot.
				for (int i = 0; i < shp.f_type; i = i + 1) {
					if (!shp.f_hit[i]) {
						bb_tuple_Tuple part = new bb_tuple_Tuple().g_new(shp.f_xPos[i], shp.f_yPos[i]);
						boolean valid = bb_utils.bb_utils_Tap(part, 2, true);
						if (valid) {
							bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(part.f_x, part.f_y));
							bb_globals.bb_globals_gMaxShots -= 1;
						}
					}
				}
			}
		}
	}

	/**
	 * Expert level 2 step with the same two phases as level 1: plan a salvo while gMaxShots is
	 * positive, otherwise fire the oldest queued target. When ships are damaged, planning
	 * delegates to bb_ai_HitShipAI, first for the newest damaged ship and then, if shots remain
	 * and more than one ship is damaged, for the oldest. Any leftover budget is filled with random
	 * free fields.
	 */
	public static void bb_ai_SearchAndDestroyAI2Expert() {
		if (bb_globals.bb_globals_gMaxShots > 0) {
			// reset buffer
			bb_globals.bb_globals_gListOfTargetFields.m_Clear();
			// check if there are still some damaged ships left, if not - ignore AILastHit because it is not valid anymore
			if (bb_globals.bb_globals_gAIListOfDamagedShips.m_Count() == 0) {
				do {
					int i = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
					bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
					bb_tuple_Tuple field = arr[i];
					boolean valid = bb_utils.bb_utils_Tap(field, 2, true);
					if (valid) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(field.f_x, field.f_y));
						// -1 because target was added randomly
						bb_globals.bb_globals_gMaxShots -= 1;
					}
				} while (!(bb_globals.bb_globals_gMaxShots < 1));
			} else {
				// The newest entry in gAIListOfDamagedShips is targeted first.
				bb_ai_HitShipAI(bb_globals.bb_globals_gAIListOfDamagedShips.m_Last());
				// The oldest damaged ship gets the remaining shots only when it is a different
				// entry from the newest.
				if (bb_globals.bb_globals_gMaxShots > 0 && bb_globals.bb_globals_gAIListOfDamagedShips.m_Count() > 1) {
					bb_ai_HitShipAI(bb_globals.bb_globals_gAIListOfDamagedShips.m_First());
				}
				// check if all tries were done
				if (bb_globals.bb_globals_gMaxShots > 0) {
					do {
						int i = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
						bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
						bb_tuple_Tuple field = arr[i];
						boolean valid = bb_utils.bb_utils_Tap(field, 2, true);
						if (valid) {
							bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(field.f_x, field.f_y));
							// -1 because target was added randomly
							bb_globals.bb_globals_gMaxShots -= 1;
						}
					} while (!(bb_globals.bb_globals_gMaxShots < 1));
				}
			}
		} else {
			// if maxShots < 1 then tap next target stored in list
			if (bb_globals.bb_globals_gListOfTargetFields.m_Count() > 0) {
				bb_tuple_Tuple target = bb_globals.bb_globals_gListOfTargetFields.m_First();
				// remove tapped field from free field list
				bb_globals.bb_globals_gListOfFreeFields.m_Remove(target);
				bb_globals.bb_globals_gListOfTargetFields.m_RemoveFirst();
				bb_utils.bb_utils_Tap(target, 2, false);
			}
		}
	}

	/**
	 * Expert level 3 step; its steps match bb_ai_SearchAndDestroyAI2Expert, planning through
	 * bb_ai_HitShipAI for the newest and oldest damaged ships and firing one queued target per
	 * call once the budget is spent.
	 */
	public static void bb_ai_SearchAndDestroyAI3Expert() {
		if (bb_globals.bb_globals_gMaxShots > 0) {
			// reset buffer
			bb_globals.bb_globals_gListOfTargetFields.m_Clear();
			// check if there are still some damaged ships left, if not - ignore AILastHit because it is not valid anymore
			if (bb_globals.bb_globals_gAIListOfDamagedShips.m_Count() == 0) {
				do {
					int i = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
					bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
					bb_tuple_Tuple field = arr[i];
					boolean valid = bb_utils.bb_utils_Tap(field, 2, true);
					if (valid) {
						bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(field.f_x, field.f_y));
						// -1 because target was added randomly
						bb_globals.bb_globals_gMaxShots -= 1;
					}
				} while (!(bb_globals.bb_globals_gMaxShots < 1));
			} else {
				bb_ai_HitShipAI(bb_globals.bb_globals_gAIListOfDamagedShips.m_Last());
				if (bb_globals.bb_globals_gMaxShots > 0 && bb_globals.bb_globals_gAIListOfDamagedShips.m_Count() > 1) {
					bb_ai_HitShipAI(bb_globals.bb_globals_gAIListOfDamagedShips.m_First());
				}
				// check if all tries were done
				if (bb_globals.bb_globals_gMaxShots > 0) {
					do {
						int i = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
						bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
						bb_tuple_Tuple field = arr[i];
						boolean valid = bb_utils.bb_utils_Tap(field, 2, true);
						if (valid) {
							bb_globals.bb_globals_gListOfTargetFields.m_AddLast(new bb_tuple_Tuple().g_new(field.f_x, field.f_y));
							// -1 because target was added randomly
							bb_globals.bb_globals_gMaxShots -= 1;
						}
					} while (!(bb_globals.bb_globals_gMaxShots < 1));
				}
			}
		} else {
			// if maxShots < 1 then tap next target stored in list
			if (bb_globals.bb_globals_gListOfTargetFields.m_Count() > 0) {
				bb_tuple_Tuple target = bb_globals.bb_globals_gListOfTargetFields.m_First();
				// remove tapped field from free field list
				bb_globals.bb_globals_gListOfFreeFields.m_Remove(target);
				bb_globals.bb_globals_gListOfTargetFields.m_RemoveFirst();
				bb_utils.bb_utils_Tap(target, 2, false);
			}
		}
	}

	/**
	 * Non-expert level 1 step; every tap here uses salvo mode false. With no remembered hits it
	 * taps a random free field. Otherwise it probes the last hit's neighbours in random order and
	 * stops at the first tap reporting valid, then does the same around the first hit. If nothing
	 * is valid it taps a random field and forgets all hits.
	 */
	public static void bb_ai_SearchAndDestroyAI1() {
		// empty AI memory, so search for new target field
		if (bb_globals.bb_globals_gAILastHit.m_Count() == 0) {
			int i = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
			bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
			bb_tuple_Tuple field = arr[i];
			bb_utils.bb_utils_Tap(field, 2, false);
		} else {
			if (bb_globals.bb_globals_gAILastHit.m_Count() > 0) {
				// a simple stack of ints
				bb_stack_IntStack dirStack = new bb_stack_IntStack().g_new();
				boolean[] dirPushed = new boolean[6];
				for (int i2 = 0; i2 <= 5; i2 = i2 + 1) {
					dirPushed[i2] = false;
				}
				// randomize directions
				do {
					int i3 = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
					if (!dirPushed[i3]) {
						dirPushed[i3] = true;
						dirStack.m_Push(i3);
					}
				} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
				// tapValid holds the result of the most recent probe, so the loop ends on the
				// first direction whose tap reports valid, or after all six.
				boolean tapValid = false;
				do {
					int dir = dirStack.m_Pop();
					bb_tuple_Tuple lastHit = bb_globals.bb_globals_gAILastHit.m_Last();
					tapValid = bb_ai_CheckForValidDirection(lastHit, dir, false);
				} while (!(tapValid || dirStack.m_IsEmpty()));
				// In expert mode a successful probe appends a copy of the current last hit, so the
				// list grows by one entry with the same coordinates.
				if (tapValid && bb_globals.bb_globals_gExpertMode) {
					bb_globals.bb_globals_gAILastHit.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gAILastHit.m_Last().f_x, bb_globals.bb_globals_gAILastHit.m_Last().f_y));
				} else if (!tapValid) {
					// if nothing was found from last hit direction, try first hit
					for (int i5 = 0; i5 <= 5; i5 = i5 + 1) {
						dirPushed[i5] = false;
					}
					// The stack is empty here because the previous loop ends with tapValid false
					// only after every direction has been popped.
					do {
						int i6 = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
						if (!dirPushed[i6]) {
							dirPushed[i6] = true;
							dirStack.m_Push(i6);
						}
					} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
					do {
						int dir = dirStack.m_Pop();
						bb_tuple_Tuple firstHit = bb_globals.bb_globals_gAILastHit.m_First();
						tapValid = bb_ai_CheckForValidDirection(firstHit, dir, false);
					} while (!(tapValid || dirStack.m_IsEmpty()));
					if (tapValid && bb_globals.bb_globals_gExpertMode) {
						bb_globals.bb_globals_gAILastHit.m_AddLast(new bb_tuple_Tuple().g_new(bb_globals.bb_globals_gAILastHit.m_Last().f_x, bb_globals.bb_globals_gAILastHit.m_Last().f_y));
					} else if (!tapValid) {
						// find new free field on map
						int i8 = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
						bb_tuple_Tuple[] arr2 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
						bb_tuple_Tuple field = arr2[i8];
						// With no valid neighbour around either hit, a random free field is tapped
						// and the hit memory is cleared, so the next call starts a fresh search.
						bb_utils.bb_utils_Tap(field, 2, false);
						// clear last hit info
						bb_globals.bb_globals_gAILastHit.m_Clear();
					}
				}
			}
		}
	}

	/**
	 * Non-expert level 2 step that follows a line of hits. With an empty gAILastHit it removes and
	 * taps a random free field and resets gAISearchDirection to -1. With one hit it tries random
	 * directions until a tap is valid, keeping that direction only if the hit list grew. With
	 * several hits it keeps stepping along gAISearchDirection from the last hit. When a step adds
	 * no hit, it reverses both the hit list and the direction, so the next call continues from the
	 * other end.
	 */
	public static void bb_ai_SearchAndDestroyAI2() {
		// empty AI memory, so search for new target field
		if (bb_globals.bb_globals_gAILastHit.m_Count() == 0) {
			int i = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
			bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
			bb_tuple_Tuple field = arr[i];
			// Removing the field before tapping it keeps later random picks in this branch from
			// choosing it again.
			bb_globals.bb_globals_gListOfFreeFields.m_Remove(field);
			bb_utils.bb_utils_Tap(field, 2, false);
			// -1 means no direction is known; bb_ai_CheckForValidDirection returns false for it
			// without tapping.
			bb_globals.bb_globals_gAISearchDirection = -1;
		} else {
			if (bb_globals.bb_globals_gAILastHit.m_Count() == 1) {
				// only one field hit so far, try a random direction around it
				// a simple stack of ints
				bb_stack_IntStack dirStack = new bb_stack_IntStack().g_new();
				boolean[] dirPushed = new boolean[6];
				for (int i2 = 0; i2 <= 5; i2 = i2 + 1) {
					dirPushed[i2] = false;
				}
				do {
					int i3 = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
					if (!dirPushed[i3]) {
						dirPushed[i3] = true;
						dirStack.m_Push(i3);
					}
				} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
				boolean tapValid = false;
				do {
					// The popped direction is stored straight into the global, so after the loop
					// it holds the direction of the probe that succeeded, or of the last one
					// tried.
					bb_globals.bb_globals_gAISearchDirection = dirStack.m_Pop();
					bb_tuple_Tuple lastHit = bb_globals.bb_globals_gAILastHit.m_Last();			
					tapValid = bb_ai_CheckForValidDirection(lastHit, bb_globals.bb_globals_gAISearchDirection, false);
				} while (!(tapValid || dirStack.m_IsEmpty()));
				if (!tapValid) {
					// find new free field on map
					int i4 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
					bb_tuple_Tuple[] arr2 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
					bb_tuple_Tuple field = arr2[i4];
					bb_utils.bb_utils_Tap(field, 2, false);
					// clear last hit info
					bb_globals.bb_globals_gAILastHit.m_Clear();
					bb_globals.bb_globals_gAISearchDirection = -1;
				}
				// no new hit yet, so no search direction
				if (tapValid && bb_globals.bb_globals_gAILastHit.m_Count() == 1) {
					// A valid tap that added no entry to gAILastHit is not counted as a hit, so
					// the direction is forgotten and the next call probes around the same single
					// hit again.
					bb_globals.bb_globals_gAISearchDirection = -1;
				}
			} else {
				// get reference to last tapped tuple
				bb_tuple_Tuple lastHit = bb_globals.bb_globals_gAILastHit.m_Last();
				// get size of list before checking a legit direction
				int size = bb_globals.bb_globals_gAILastHit.m_Count();		
				// check tap validity  in mem direction		
				boolean tapValid2 = bb_ai_CheckForValidDirection(lastHit, bb_globals.bb_globals_gAISearchDirection, false);		
				// no new hit: reverse the hit list and search in the opposite direction
				if (bb_globals.bb_globals_gAILastHit.m_Count() == size) {
					// Reversal copies every entry into tempList, clears gAILastHit and re-adds the
					// copies at the front one by one; e.g. hits A, B, C become C, B, A, so m_Last
					// now returns the first hit, A.
					bb_list_List tempList = new bb_list_List().g_new();
					{
						bb_list_Enumerator2 hitEnumerator = bb_globals.bb_globals_gAILastHit.m_ObjectEnumerator();
						while (hitEnumerator.m_HasNext()) {
							bb_tuple_Tuple hit = hitEnumerator.m_NextObject();
							tempList.m_AddLast(hit);
						}
					}
					bb_globals.bb_globals_gAILastHit.m_Clear();
					{
						bb_list_Enumerator2 tempEnumerator = tempList.m_ObjectEnumerator();
						while (tempEnumerator.m_HasNext()) {
							bb_tuple_Tuple hit = tempEnumerator.m_NextObject();
							bb_globals.bb_globals_gAILastHit.m_AddFirst(hit);
						}
					}
					// The direction flips to its opposite, e.g. 2 becomes 5 and 4 becomes 7 % 6 =
					// 1, so the next call steps away from A on the other side of the hits.
					bb_globals.bb_globals_gAISearchDirection = (bb_globals.bb_globals_gAISearchDirection + 3) % 6;
				} else {
					// Here the step added a hit, so the search continues next call; only if that
					// tap reported not valid is a random field tapped and the memory cleared.
					if (!tapValid2) {
						// find new free field on map
						int i5 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
						bb_tuple_Tuple[] arr3 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
						bb_tuple_Tuple field = arr3[i5];
						bb_utils.bb_utils_Tap(field, 2, false);
						// clear last hit info
						bb_globals.bb_globals_gAILastHit.m_Clear();
						bb_globals.bb_globals_gAISearchDirection = -1;
					}
				}
			}
		}
	}

	/**
	 * Non-expert level 3 step; its steps match bb_ai_SearchAndDestroyAI2. It taps a random free
	 * field when there is no memory, probes random directions around a single hit, and follows
	 * gAISearchDirection along several hits, reversing the list and the direction when a step adds
	 * no hit.
	 */
	public static void bb_ai_SearchAndDestroyAI3() {
		// empty AI memory, so search for new target field
		if (bb_globals.bb_globals_gAILastHit.m_Count() == 0) {
			int i = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
			bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
			bb_tuple_Tuple field = arr[i];
			bb_globals.bb_globals_gListOfFreeFields.m_Remove(field);
			bb_utils.bb_utils_Tap(field, 2, false);
			bb_globals.bb_globals_gAISearchDirection = -1;
		} else {
			if (bb_globals.bb_globals_gAILastHit.m_Count() == 1) {
				// only one field hit so far, try a random direction around it
				// a simple stack of ints
				bb_stack_IntStack dirStack = new bb_stack_IntStack().g_new();		
				boolean[] dirPushed = new boolean[6];
				for (int i2 = 0; i2 <= 5; i2 = i2 + 1) {
					dirPushed[i2] = false;
				}
				do {
					int i3 = (int)bb_random.bb_random_Rnd2(0.0f, 6.0f);
					if (!dirPushed[i3]) {
						dirPushed[i3] = true;
						dirStack.m_Push(i3);
					}
				} while (!(dirPushed[0] && dirPushed[1] && dirPushed[2] && dirPushed[3] && dirPushed[4] && dirPushed[5]));
				boolean tapValid = false;
				do {
					bb_globals.bb_globals_gAISearchDirection = dirStack.m_Pop();
					bb_tuple_Tuple lastHit = bb_globals.bb_globals_gAILastHit.m_Last();			
					tapValid = bb_ai_CheckForValidDirection(lastHit, bb_globals.bb_globals_gAISearchDirection, false);
				} while (!(tapValid || dirStack.m_IsEmpty()));
				if (!tapValid) {
					// find new free field on map
					int i4 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
					bb_tuple_Tuple[] arr2 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
					bb_tuple_Tuple field = arr2[i4];
					bb_utils.bb_utils_Tap(field, 2, false);
					// clear last hit info
					bb_globals.bb_globals_gAILastHit.m_Clear();
					bb_globals.bb_globals_gAISearchDirection = -1;
				}
				// no new hit yet, so no search direction
				if (tapValid && bb_globals.bb_globals_gAILastHit.m_Count() == 1) {
					bb_globals.bb_globals_gAISearchDirection = -1;
				}
			} else {
				// get reference to last tapped tuple
				bb_tuple_Tuple lastHit = bb_globals.bb_globals_gAILastHit.m_Last();
				// get size of list before checking a legit direction
				int size = bb_globals.bb_globals_gAILastHit.m_Count();		
				// check tap validity  in mem direction		
				boolean tapValid2 = bb_ai_CheckForValidDirection(lastHit, bb_globals.bb_globals_gAISearchDirection, false);		
				// no new hit: reverse the hit list and search in the opposite direction
				if (bb_globals.bb_globals_gAILastHit.m_Count() == size) {
					bb_list_List tempList = new bb_list_List().g_new();
					{
						bb_list_Enumerator2 hitEnumerator = bb_globals.bb_globals_gAILastHit.m_ObjectEnumerator();
						while (hitEnumerator.m_HasNext()) {
							bb_tuple_Tuple hit = hitEnumerator.m_NextObject();
							tempList.m_AddLast(hit);
						}
					}		
					bb_globals.bb_globals_gAILastHit.m_Clear();
					{	
						bb_list_Enumerator2 tempEnumerator = tempList.m_ObjectEnumerator();
						while (tempEnumerator.m_HasNext()) {
							bb_tuple_Tuple hit = tempEnumerator.m_NextObject();
							bb_globals.bb_globals_gAILastHit.m_AddFirst(hit);
						}
					}
					bb_globals.bb_globals_gAISearchDirection = (bb_globals.bb_globals_gAISearchDirection + 3) % 6;
				} else {
					if (!tapValid2) {
						// find new free field on map
						int i5 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
						bb_tuple_Tuple[] arr3 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
						bb_tuple_Tuple field = arr3[i5];
						bb_utils.bb_utils_Tap(field, 2, false);
						// clear last hit info
						bb_globals.bb_globals_gAILastHit.m_Clear();
						bb_globals.bb_globals_gAISearchDirection = -1;
					}
				}
			}
		}
	}

	/**
	 * Per-call AI entry point that does nothing while gAIActive is false or gBlockInput is set.
	 * Expert mode first drops destroyed ships from gAIListOfDamagedShips. Then, for levels 1 to 3,
	 * it either drives a bomber attack while gAICurrentMaxBomberAttacks is positive, or runs the
	 * level's salvo routine at most once per 500 ms of bb_app_Millisecs. Non-expert mode calls the
	 * level's search routine on every call. A gAILevel outside 1..3 does nothing.
	 */
	public static void bb_ai_AI() {
		// let ai check for next field
		if (bb_globals.bb_globals_gAIActive && !bb_globals.bb_globals_gBlockInput) {
			// expert mode
			if (bb_globals.bb_globals_gExpertMode) {
				// check if all ships in aiDamagedShips-list are destroyed, if yes - remove them
				{
					// Pruning destroyed ships first means bb_ai_HitShipAI and the m_First and
					// m_Last picks see only ships still in play.
					bb_list_Enumerator shipEnumerator = bb_globals.bb_globals_gAIListOfDamagedShips.m_ObjectEnumerator();
					while (shipEnumerator.m_HasNext()) {
						bb_ship_Ship t_ship = shipEnumerator.m_NextObject();
						if (t_ship.f_isDestroyed) {
							bb_globals.bb_globals_gAIListOfDamagedShips.m_Remove5(t_ship);
						}
					}
				}
				int level = bb_globals.bb_globals_gAILevel;
				if (level == 1) {
					// All three levels share this bomber handling; only the salvo routine called
					// in the else branch differs by level.
					if (bb_globals.bb_globals_gAICurrentMaxBomberAttacks > 0) {
						// bomberAttack activated? drop bomb
						if (!bb_globals.bb_globals_gBomberModeActive) {
							// The first call with attacks left only switches bomber mode on; bomb
							// targets are tapped on later calls, while gBomberStarted is false.
							bb_globals.bb_globals_gBomberModeActive = true;
						} else {
							if (!bb_globals.bb_globals_gBomberStarted) {
								// With exactly two attacks left, any random free field is tapped;
								// with any other positive count, the target must lie away from the
								// previous one at gBomberTargetX and gBomberTargetY.
								if (bb_globals.bb_globals_gAICurrentMaxBomberAttacks == 2) {
									int i = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
									bb_tuple_Tuple[] arr = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
									bb_tuple_Tuple field = arr[i];
									bb_utils.bb_utils_Tap(field, 2, false);
								} else {
									// search a field away from the previous bomber target
									boolean foundNewTarget = false;
									bb_tuple_Tuple target;
									do {
										int i2 = (int) bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
										bb_tuple_Tuple[] arr2 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
										target = arr2[i2];
										// Both axes must differ by more than 2. With a previous
										// target at (3,4), field (6,8) gives distances 3 and 4 and
										// is accepted, while (6,5) gives 3 and 1 and is rejected;
										// the loop redraws until a field qualifies.
										if (bb_math.bb_math_Abs(target.f_x - bb_globals.bb_globals_gBomberTargetX) > 2 && bb_math.bb_math_Abs(target.f_y - bb_globals.bb_globals_gBomberTargetY) > 2) {
											foundNewTarget = true;						
										}			
									} while (!(foundNewTarget));
									bb_utils.bb_utils_Tap(target, 2, false);
								}
							}
						}
					} else {
						// standard mode
						if (!bb_globals.bb_globals_gBomberModeActive) {
							// The timestamp is stored before the call, so each planning pass or
							// queued shot of the salvo routine comes more than 500 ms after the
							// previous one, and never while bomber mode is on.
							if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gAISalvoTapTime > 500) {
								bb_globals.bb_globals_gAISalvoTapTime = bb_app.bb_app_Millisecs();
								bb_ai_SearchAndDestroyAI1Expert();
							}
						}
					}
				} else {
					// Level 2 repeats the level 1 bomber logic and then uses
					// bb_ai_SearchAndDestroyAI2Expert.
					if (level == 2) {
						if (bb_globals.bb_globals_gAICurrentMaxBomberAttacks > 0) {
							// bomberAttack activated? drop bomb
							if (!bb_globals.bb_globals_gBomberModeActive) {
								bb_globals.bb_globals_gBomberModeActive = true;
							} else {
								if (!bb_globals.bb_globals_gBomberStarted) {
									if (bb_globals.bb_globals_gAICurrentMaxBomberAttacks == 2) {
										int i3 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
										bb_tuple_Tuple[] arr3 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
										bb_tuple_Tuple field = arr3[i3];
										bb_utils.bb_utils_Tap(field, 2, false);
									} else {
										// search a field away from the previous bomber target
										boolean foundNewTarget2 = false;
										bb_tuple_Tuple target;
										do {
											int i4 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
											bb_tuple_Tuple[] arr4 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
											target = arr4[i4];	
											if (bb_math.bb_math_Abs(target.f_x - bb_globals.bb_globals_gBomberTargetX) > 2 && bb_math.bb_math_Abs(target.f_y - bb_globals.bb_globals_gBomberTargetY) > 2) {
												foundNewTarget2 = true;
											}			
										} while (!(foundNewTarget2));
										bb_utils.bb_utils_Tap(target, 2, false);
									}
								}
							}
						} else {
							if (!bb_globals.bb_globals_gBomberModeActive) {
								if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gAISalvoTapTime > 500) {
									bb_globals.bb_globals_gAISalvoTapTime = bb_app.bb_app_Millisecs();
									bb_ai_SearchAndDestroyAI2Expert();
								}
							}
						}
					} else {
						// Level 3 follows the same pattern with bb_ai_SearchAndDestroyAI3Expert.
						if (level == 3) {
							if (bb_globals.bb_globals_gAICurrentMaxBomberAttacks > 0) {
								// bomberAttack activated? drop bomb
								if (!bb_globals.bb_globals_gBomberModeActive) {
									bb_globals.bb_globals_gBomberModeActive = true;
								} else {
									if (!bb_globals.bb_globals_gBomberStarted) {
										if (bb_globals.bb_globals_gAICurrentMaxBomberAttacks == 2) {
											int i5 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
											bb_tuple_Tuple[] arr5 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
											bb_tuple_Tuple field = arr5[i5];
											bb_utils.bb_utils_Tap(field, 2, false);
										} else {
											// search a field away from the previous bomber target
											boolean foundNewTarget3 = false;
											bb_tuple_Tuple target;
											do {
												int i6 = (int)bb_random.bb_random_Rnd2(0.0f, bb_globals.bb_globals_gListOfFreeFields.m_Count());
												bb_tuple_Tuple[] arr6 = bb_globals.bb_globals_gListOfFreeFields.m_ToArray();
												target = arr6[i6];
												if (bb_math.bb_math_Abs(target.f_x - bb_globals.bb_globals_gBomberTargetX) > 2 && bb_math.bb_math_Abs(target.f_y - bb_globals.bb_globals_gBomberTargetY) > 2) {
													foundNewTarget3 = true;
												}			
											} while (!(foundNewTarget3));
											bb_utils.bb_utils_Tap(target, 2, false);
										}
									}
								}
							} else {
								if (!bb_globals.bb_globals_gBomberModeActive) {
									if (bb_app.bb_app_Millisecs() - bb_globals.bb_globals_gAISalvoTapTime > 500) {
										bb_globals.bb_globals_gAISalvoTapTime = bb_app.bb_app_Millisecs();
										bb_ai_SearchAndDestroyAI3Expert();
									}
								}
							}
						}
					}
				}
			} else {
				// not expert
				int level2 = bb_globals.bb_globals_gAILevel;
				// Non-expert routines run on every call, without the 500 ms gate or any bomber
				// handling.
				if (level2 == 1) {
					bb_ai_SearchAndDestroyAI1();
				} else {
					if (level2 == 2) {
						bb_ai_SearchAndDestroyAI2();
					} else {
						if (level2 == 3) {
							bb_ai_SearchAndDestroyAI3();
						}
					}
				}
			}
		}
	}
}
