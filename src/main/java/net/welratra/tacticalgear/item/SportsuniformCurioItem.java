package net.welratra.tacticalgear.item;

/** The sports uniform, a plain curio item. */
public class SportsuniformCurioItem extends CurioItem {
}
