/*
 * Plain mutable holder for two float offsets, both starting at zero, and two ints, with capacity
 * starting at four.
 */
package app.tournament;

class ViewStyle {
	float offsetY = 0f;
	float offsetX = 0f;
	int capacity = 4;
	int size;
}
