// Adapter: obfuscated name of kotlin.random.Random (b_3 = Random.Default), wrapping the real random source.
package o.t;

public class c {
    public static final c b_3 = new c(kotlin.random.Random.Default);

    public final kotlin.random.Random random;

    public c(kotlin.random.Random random) {
        this.random = random;
    }
}
