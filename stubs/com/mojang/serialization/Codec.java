// Stand-in for DataFixerUpper's Codec, as a type only: nothing is saved here.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
