/*
 * Callback that receives a selected date as separate year, month and day ints.
 */
package unnamed;

public interface OnDateSelectedListener {
   void onDateSelected(int year, int month, int day);
}
