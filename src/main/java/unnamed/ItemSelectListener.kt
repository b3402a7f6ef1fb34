package unnamed

/** A pick in a chooser, by its position. The wheel (LoopView) takes it as its own listener type. */
interface ItemSelectListener : OnItemSelectedListener
