/*
 * A numeric parser element that parses its source characters on first read, caches the value, and
 * prints it as an integer when it has no fractional part.
 */
package unnamed;

public class CLNumber extends androidx.constraintlayout.core.parser.CLElement {
    /**
     * NaN means the text has not been parsed yet; a getter that sees NaN parses content() and
     * stores the result here.
     */
    float value;

    public CLNumber(char[] chars) {
        super(chars);
        this.value = Float.NaN;
    }

    public static androidx.constraintlayout.core.parser.CLElement allocate(char[] chars) {
        return new CLNumber(chars);
    }

    @Override // androidx.constraintlayout.core.parser.CLElement
    public float getFloat() {
        if (Float.isNaN(this.value)) {
            this.value = Float.parseFloat(content());
        }
        return this.value;
    }

    @Override // androidx.constraintlayout.core.parser.CLElement
    public int getInt() {
        if (Float.isNaN(this.value)) {
            // Integer.parseInt rejects text such as "2.5" with NumberFormatException rather than
            // truncating it.
            this.value = Integer.parseInt(content());
        }
        return (int) this.value;
    }

    public boolean isInt() {
        float f = getFloat();
        // 3.0 truncates to 3 and compares equal, so it counts as an int; 2.5 truncates to 2 and
        // does not.
        return ((float) ((int) f)) == f;
    }

    public void putValue(float f) {
        this.value = f;
    }

    @Override // androidx.constraintlayout.core.parser.CLElement
    protected String toFormattedJSON(int i, int i2) {
        StringBuilder sb = new StringBuilder();
        addIndent(sb, i);
        float f = getFloat();
        int asInt = (int) f;
        if (asInt == f) {
            sb.append(asInt);
        } else {
            sb.append(f);
        }
        return sb.toString();
    }

    @Override // androidx.constraintlayout.core.parser.CLElement
    protected String toJSON() {
        float f = getFloat();
        int i = (int) f;
        // Uses the same whole-number test as isInt, so 3.0 prints as "3" and 2.5 prints as "2.5".
        if (i == f) {
            return "" + i;
        }
        return "" + f;
    }

    public CLNumber(float f) {
        super(null);
        this.value = f;
    }
}
