// Stand-in for MVVMHabit's AppManager under the shortened name one caller uses (library not served by any registry).
package unnamed;

public class nf extends AppManagerHolder {
    private nf() {
    }
}
