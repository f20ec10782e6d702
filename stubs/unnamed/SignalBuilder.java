// Stand-in for the ads SDK's signal builder (also called ResultBuilder).
package unnamed;

public class SignalBuilder {
    public long startOffset;
    public long endOffset;
    public String value;

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
