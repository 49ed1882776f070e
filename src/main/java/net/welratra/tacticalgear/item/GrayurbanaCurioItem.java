package net.welratra.tacticalgear.item;

/** The grayurbana uniform, a plain curio item. */
public class GrayurbanaCurioItem extends CurioItem {
}
