/*
 * Exercises the list, map and stack containers and the split helper on small fixed inputs. Each
 * test builds its own container, so nothing carries over between tests. The cases include removing
 * from a list in the middle of a walk and keeping a five-entry highscore table in rank order.
 */
package com.galmelio.battleship;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ContainersTest {
    private static bb_tuple_Tuple cell(int x, int y) {
        return new bb_tuple_Tuple().g_new(x, y);
    }

    @Test
    void removingTheReturnedElementWhileEnumeratingStillVisitsEveryElement() {
        bb_list_List list = new bb_list_List().g_new();
        for (int i = 0; i < 5; i++) {
            // Cells 0 to 4 get y = i % 2, so cells 1 and 3 have y 1 and are the ones removed.
            list.m_AddLast(cell(i, i % 2));
        }
        // As bb_utils takes fields off the free list: remove each match while walking.
        int seen = 0;
        bb_list_Enumerator2 en = list.m_ObjectEnumerator();
        while (en.m_HasNext()) {
            bb_tuple_Tuple t = en.m_NextObject();
            seen += 1;
            if (t.f_y == 1) {
                // Removes the element just returned, the case in which the enumerator must not
                // lose its place.
                list.m_Remove(t);
            }
        }
        // All five cells were still visited, and cells 0, 2 and 4 remain in their original order.
        assertEquals(5, seen);
        assertEquals(3, list.m_Count());
        bb_tuple_Tuple[] left = list.m_ToArray();
        assertEquals(0, left[0].f_x);
        assertEquals(2, left[1].f_x);
        assertEquals(4, left[2].f_x);
    }

    @Test
    void firstLastAndRemoveFirstFollowTheOrderOfAdding() {
        bb_list_List list = new bb_list_List().g_new();
        bb_tuple_Tuple a = cell(1, 1);
        bb_tuple_Tuple b = cell(2, 2);
        bb_tuple_Tuple c = cell(3, 3);
        list.m_AddLast(b);
        list.m_AddLast(c);
        // Adding b and c, then putting a in front, gives a, b, c.
        list.m_AddFirst(a);
        assertSame(a, list.m_First());
        assertSame(c, list.m_Last());
        assertSame(a, list.m_RemoveFirst());
        assertSame(b, list.m_First());
        assertEquals(2, list.m_Count());
        list.m_Clear();
        assertEquals(0, list.m_Count());
    }

    @Test
    void guiListKeepsItsElementsInOrder() {
        bb_list_List5 list = new bb_list_List5().g_new();
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int id = i;
            // An anonymous element whose update appends its index, so the string records the order
            // of the visits.
            bb_gui_GUIElement e = new bb_gui_GUIElement() {
                public void m_paint2() {
                }

                public void m_update() {
                    order.append(id);
                }
            };
            list.m_AddLast5(e);
        }
        bb_list_Enumerator3 en = list.m_ObjectEnumerator();
        while (en.m_HasNext()) {
            en.m_NextObject().m_update();
        }
        assertEquals("012", order.toString());
    }

    @Test
    void mapSetsReplacesAndAnswersEmptyForAnAbsentKey() {
        bb_map_IntMap map = new bb_map_IntMap().g_new();
        for (int key : new int[] {5, 1, 9, 3}) {
            map.m_Set(key, "v" + key);
        }
        // Setting a key that already exists replaces its value.
        map.m_Set(3, "three");
        assertEquals("v5", map.m_Get(5));
        assertEquals("three", map.m_Get(3));
        assertEquals("v9", map.m_Get(9));
        // An absent key yields an empty string rather than null.
        assertEquals("", map.m_Get(4));
    }

    @Test
    void highscoreInsertThenDropOfTheLastKeepsFiveRanks() {
        bb_stack_IntStack scores = new bb_stack_IntStack().g_new();
        for (int s : new int[] {50, 40, 30, 20, 10}) {
            scores.m_Push(s);
        }
        // Inserting 35 at index 2 gives 50, 40, 35, 30, 20, 10. The expected array then shows that
        // m_Remove3 with the length, 6, drops the trailing 10.
        scores.m_Insert(2, 35);
        scores.m_Remove3(scores.m_Length());
        assertEquals(5, scores.m_Length());
        int[] expected = {50, 40, 35, 30, 20};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], scores.m_Get(i));
        }
    }

    @Test
    void splitKeepsEmptyFieldsOfAStatisticsRecord() {
        // The fields are 1, empty, 2, empty: the trailing empty field counts as well.
        String[] fields = bb_std_lang.split("1,,2,", ",");
        assertEquals(4, bb_std_lang.arrayLength(fields));
        assertEquals("", fields[1]);
        assertEquals("", fields[3]);
    }
}
