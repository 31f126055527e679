/*
 * Describes one SKU of a product: stock figures, prices, up to two property id, name and value
 * sets, a display sort order and a sold quantity. No field has an initializer, so numbers start at
 * 0 and strings at null. Accessors store and return values unchanged, so nothing here links stock,
 * remaining stock and sold quantity, or validates the property fields.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

/**
 * 产品SKU属性信息实体类
 *
 */
public class ItemSKUInfo extends Entity
{
    /**
     * A float, while soldQty is an int; nothing computes remainingStock from stock and soldQty.
     */
    private float stock; //库存
    /**
     * Prices are strings, so arithmetic needs parsing, turning "12.50" into 12.5, and callers must
     * handle null or bad text.
     */
    private String standardPrice; // 原价
    private String salesPrice;    // 销售价
    /**
     * Properties come in two numbered sets, each of an id, a name, a value id and a value name;
     * the matching numbers belong together.
     */
    private String propId1; // 属性1ID
    private String propId2; // 属性2ID
    private String propName1;   // 属性1名称
    private String propName2;   // 属性2名称
    private String propValueId1; // 属性值1ID
    private String propValueId2; // 属性值2ID
    private String propValueName1; // 属性值1名称
    private String propValueName2; // 属性值2名称
    /**
     * An int, so ordering compares numbers: 12 sorts after 3, whereas a text comparison would put
     * "12" first.
     */
    private int sortOrder; // 标准编码,这个从小到大的顺序代表当选择属性时，显示的位置，该值的规则为：属性1序号+属性2序号+属性3序号，以数字由小到大的顺序为显示顺序。
    /**
     * Stored separately from stock and starts at 0.
     */
    private float remainingStock; // 剩余库存
    /**
     * An int, unlike the float stock fields, so fractional sales cannot be held.
     */
    private int soldQty; // 销售数量
 
    
    
    public float getStock()
    {
        return stock;
    }
    public void setStock(float stock)
    {
        this.stock = stock;
    }
    public String getStandardPrice()
    {
        return standardPrice;
    }
    public void setStandardPrice(String standardPrice)
    {
        this.standardPrice = standardPrice;
    }
    public String getSalesPrice()
    {
        return salesPrice;
    }
    public void setSalesPrice(String salesPrice)
    {
        this.salesPrice = salesPrice;
    }
    public String getPropId1()
    {
        return propId1;
    }
    public void setPropId1(String propId1)
    {
        this.propId1 = propId1;
    }
    public String getPropId2()
    {
        return propId2;
    }
    public void setPropId2(String propId2)
    {
        this.propId2 = propId2;
    }
    public String getPropName1()
    {
        return propName1;
    }
    public void setPropName1(String propName1)
    {
        this.propName1 = propName1;
    }
    public String getPropName2()
    {
        return propName2;
    }
    public void setPropName2(String propName2)
    {
        this.propName2 = propName2;
    }
    public String getPropValueId1()
    {
        return propValueId1;
    }
    public void setPropValueId1(String propValueId1)
    {
        this.propValueId1 = propValueId1;
    }
    public String getPropValueId2()
    {
        return propValueId2;
    }
    public void setPropValueId2(String propValueId2)
    {
        this.propValueId2 = propValueId2;
    }
    public String getPropValueName1()
    {
        return propValueName1;
    }
    public void setPropValueName1(String propValueName1)
    {
        this.propValueName1 = propValueName1;
    }
    public String getPropValueName2()
    {
        return propValueName2;
    }
    public void setPropValueName2(String propValueName2)
    {
        this.propValueName2 = propValueName2;
    }
    public int getSortOrder()
    {
        return sortOrder;
    }
    /**
     * Any int is accepted, including negatives, which would sort before 0.
     */
    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }
    public float getRemainingStock()
    {
        return remainingStock;
    }
    /**
     * No check keeps the value at or below stock.
     */
    public void setRemainingStock(float remainingStock)
    {
        this.remainingStock = remainingStock;
    }
    public int getSoldQty()
    {
        return soldQty;
    }
    /**
     * Stored as given with no check against stock.
     */
    public void setSoldQty(int soldQty)
    {
        this.soldQty = soldQty;
    }

}
