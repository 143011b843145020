/*
 * An int stack that adds nothing to bb_stack_Stack except a g_new with the narrower return type.
 */
package com.galmelio.battleship;

class bb_stack_IntStack extends bb_stack_Stack {
    @Override
    public bb_stack_IntStack g_new() {
        super.g_new();
        return this;
    }
}
