package com.mojang.datafixers.types;

/** Stand-in for the data-fixer Type (host library): named only by block entity type builders. */
public abstract class Type<A> {
}
