// Stand-in for the game's block models: the model id of a block state.
package net.minecraft;

public class class_773 {
    public static class_1091 method_3340(class_2680 state) {
        return new class_1091(class_7923.field_41175.method_10221(state.method_26204()), "");
    }
}
