/*
 * Pairs a public name with an integer amount, both set in the constructor and open to direct
 * change. toString prints the name in quotes and the amount without them.
 */
package pay.model;

import com.zc.dc.ORIM;

public class PriceItem {
    public String name;
    public int amount;

    public PriceItem(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return ORIM.decrypt(new byte[]{}, 185) + name +
                '\'' +
                ORIM.decrypt(new byte[]{}, 153) + amount +
                '}';
    }
}
