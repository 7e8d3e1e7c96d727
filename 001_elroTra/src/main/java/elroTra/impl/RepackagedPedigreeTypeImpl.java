/*
 * Gives typed read and write access to the child elements of a repackagedPedigreeType XML element
 * in the urn:epcGlobal:Pedigree:xsd:1 namespace, backed by the XMLBeans store that holds the
 * document. Each accessor locks the store's monitor, calls check_orphaned, then asks get_store()
 * for the children that match one of four element QNames. The previousProducts, previousPedigrees
 * and itemInfo children are treated as ordered repeatable lists with index-based get, set, insert
 * and remove. The productInfo child is treated as a single element at position 0. Objects handed
 * back are the store's own element objects, so editing them edits the document.
 */
package elroTra.impl;

import elroTra.ItemInfoType;
import elroTra.PreviousPedigreeType;
import elroTra.PreviousProductType;
import elroTra.ProductInfoType;
import elroTra.RepackagedPedigreeType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML repackagedPedigreeType(@urn:epcGlobal:Pedigree:xsd:1).
 *
 * This is a complex type.
 */
public class RepackagedPedigreeTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl
    implements RepackagedPedigreeType 
{
    
    /**
     * XMLBeans supplies the schema type resolved for this element, and the complex-content base
     * class keeps it alongside the child store that get_store() exposes.
     */
    public RepackagedPedigreeTypeImpl(SchemaType sType)  
    {
        super(sType);
    }

    /**
     * Children are matched by namespace and local name together, so a same-named element in
     * another namespace is never seen by these accessors.
     */
    private static final javax.xml.namespace.QName PREVIOUS_PRODUCTS_QNAME =
            new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "previousProducts");
    private static final javax.xml.namespace.QName PREVIOUS_PEDIGREES_QNAME =
            new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "previousPedigrees");
    private static final javax.xml.namespace.QName PRODUCT_INFO_QNAME =
            new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "productInfo");
    private static final javax.xml.namespace.QName ITEM_INFO_QNAME =
            new javax.xml.namespace.QName("urn:epcGlobal:Pedigree:xsd:1", "itemInfo");

    
    /**
     * Gets array of all "previousProducts" elements
     */
    public PreviousProductType[] getPreviousProductsArray()
    {
        // Holding the store monitor for the whole call keeps the collect-then-copy steps
        // consistent if another thread edits the same document.
        synchronized (monitor())
        {
            // Fails fast when this object is no longer attached to a document, before any store
            // access; every accessor below starts the same way.
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Children are gathered in document order; when none exist the list stays empty and a
            // zero-length array, not null, is returned.
            get_store().find_all_element_users(PREVIOUS_PRODUCTS_QNAME, targetList);
            PreviousProductType[] result = new PreviousProductType[targetList.size()];
            // The typed array is pre-sized from the list, so with two matching children the result
            // has length 2 and index 0 is the earlier one in the document.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "previousProducts" element
     */
    public PreviousProductType getPreviousProductsArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousProductType target = null;
            // The store returns null when fewer than i+1 matching children exist; with three
            // previousProducts, i = 3 gives null.
            target = (PreviousProductType)get_store().find_element_user(PREVIOUS_PRODUCTS_QNAME, i);
            if (target == null)
            {
                // Turns the store's null into the exception callers expect from an out-of-range
                // index, instead of returning null.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "previousProducts" element
     */
    public int sizeOfPreviousProductsArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only previousProducts children; other child elements do not change this
            // number.
            return get_store().count_elements(PREVIOUS_PRODUCTS_QNAME);
        }
    }
    
    /**
     * Sets array of all "previousProducts" element
     */
    public void setPreviousProductsArray(PreviousProductType[] previousProductsArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper brings the stored children in line with the array, so afterwards
            // their count equals its length and an empty array leaves none.
            arraySetterHelper(previousProductsArray, PREVIOUS_PRODUCTS_QNAME);
        }
    }
    
    /**
     * Sets ith "previousProducts" element
     */
    public void setPreviousProductsArray(int i, PreviousProductType previousProducts)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousProductType target = null;
            // The element at i must already exist; this method never grows the list, so use
            // insertNewPreviousProducts or addNewPreviousProducts for that.
            target = (PreviousProductType)get_store().find_element_user(PREVIOUS_PRODUCTS_QNAME, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // set copies the argument's content into the stored element, so the element keeps its
            // position and later changes to the argument do not reach the document.
            target.set(previousProducts);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "previousProducts" element
     */
    public PreviousProductType insertNewPreviousProducts(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousProductType target = null;
            // The new empty element takes index i and the children previously at i and after move
            // up by one; the caller fills in the returned object.
            target = (PreviousProductType)get_store().insert_element_user(PREVIOUS_PRODUCTS_QNAME, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "previousProducts" element
     */
    public PreviousProductType addNewPreviousProducts()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousProductType target = null;
            // Appends after the last existing previousProducts child and returns it empty for the
            // caller to fill.
            target = (PreviousProductType)get_store().add_element_user(PREVIOUS_PRODUCTS_QNAME);
            return target;
        }
    }
    
    /**
     * Removes the ith "previousProducts" element
     */
    public void removePreviousProducts(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later children shift down by one, so removing in a loop by ascending index skips
            // elements.
            get_store().remove_element(PREVIOUS_PRODUCTS_QNAME, i);
        }
    }
    
    /**
     * Gets array of all "previousPedigrees" elements
     */
    public PreviousPedigreeType[] getPreviousPedigreesArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Same document-order collection as for previousProducts, with an empty result giving
            // a zero-length array.
            get_store().find_all_element_users(PREVIOUS_PEDIGREES_QNAME, targetList);
            PreviousPedigreeType[] result = new PreviousPedigreeType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "previousPedigrees" element
     */
    public PreviousPedigreeType getPreviousPedigreesArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousPedigreeType target = null;
            // A null from the store means index i is past the last previousPedigrees child.
            target = (PreviousPedigreeType)get_store().find_element_user(PREVIOUS_PEDIGREES_QNAME, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "previousPedigrees" element
     */
    public int sizeOfPreviousPedigreesArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PREVIOUS_PEDIGREES_QNAME);
        }
    }
    
    /**
     * Sets array of all "previousPedigrees" element
     */
    public void setPreviousPedigreesArray(PreviousPedigreeType[] previousPedigreesArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces the whole previousPedigrees list with the array contents in array order.
            arraySetterHelper(previousPedigreesArray, PREVIOUS_PEDIGREES_QNAME);
        }
    }
    
    /**
     * Sets ith "previousPedigrees" element
     */
    public void setPreviousPedigreesArray(int i, PreviousPedigreeType previousPedigrees)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousPedigreeType target = null;
            target = (PreviousPedigreeType)get_store().find_element_user(PREVIOUS_PEDIGREES_QNAME, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Copies the value into the existing element at i rather than swapping in the caller's
            // object.
            target.set(previousPedigrees);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "previousPedigrees" element
     */
    public PreviousPedigreeType insertNewPreviousPedigrees(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousPedigreeType target = null;
            // Inserts an empty previousPedigrees at index i, pushing later ones back by one.
            target = (PreviousPedigreeType)get_store().insert_element_user(PREVIOUS_PEDIGREES_QNAME, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "previousPedigrees" element
     */
    public PreviousPedigreeType addNewPreviousPedigrees()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PreviousPedigreeType target = null;
            target = (PreviousPedigreeType)get_store().add_element_user(PREVIOUS_PEDIGREES_QNAME);
            return target;
        }
    }
    
    /**
     * Removes the ith "previousPedigrees" element
     */
    public void removePreviousPedigrees(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes one previousPedigrees child; indices of those after it drop by one.
            get_store().remove_element(PREVIOUS_PEDIGREES_QNAME, i);
        }
    }
    
    /**
     * Gets the "productInfo" element
     */
    public ProductInfoType getProductInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ProductInfoType target = null;
            // Only the first productInfo child, at index 0, is looked up.
            target = (ProductInfoType)get_store().find_element_user(PRODUCT_INFO_QNAME, 0);
            if (target == null)
            {
                // Unlike the list getters, an absent productInfo yields null rather than an
                // exception, so callers must null-check.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "productInfo" element
     */
    public void setProductInfo(ProductInfoType productInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ProductInfoType target = null;
            // Find-or-create: reuses the existing productInfo if present, otherwise appends one,
            // so repeated calls never add a second element.
            target = (ProductInfoType)get_store().find_element_user(PRODUCT_INFO_QNAME, 0);
            if (target == null)
            {
                target = (ProductInfoType)get_store().add_element_user(PRODUCT_INFO_QNAME);
            }
            // Copies the argument's content into the stored element.
            target.set(productInfo);
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "productInfo" element
     */
    public ProductInfoType addNewProductInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ProductInfoType target = null;
            // Appends unconditionally; if a productInfo already exists a second one is created,
            // and getProductInfo keeps returning the first.
            target = (ProductInfoType)get_store().add_element_user(PRODUCT_INFO_QNAME);
            return target;
        }
    }
    
    /**
     * Gets array of all "itemInfo" elements
     */
    public ItemInfoType[] getItemInfoArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects all itemInfo children in document order into a fresh list for this call.
            get_store().find_all_element_users(ITEM_INFO_QNAME, targetList);
            ItemInfoType[] result = new ItemInfoType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "itemInfo" element
     */
    public ItemInfoType getItemInfoArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ItemInfoType target = null;
            // find_element_user yields null for an index at or past the itemInfo count, which is
            // reported as an exception below.
            target = (ItemInfoType)get_store().find_element_user(ITEM_INFO_QNAME, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "itemInfo" element
     */
    public int sizeOfItemInfoArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Number of itemInfo children, suitable as the exclusive upper bound for the indexed
            // getter and setter.
            return get_store().count_elements(ITEM_INFO_QNAME);
        }
    }
    
    /**
     * Sets array of all "itemInfo" element
     */
    public void setItemInfoArray(ItemInfoType[] itemInfoArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Replaces every itemInfo child with the array contents, leaving as many children as
            // the array has entries.
            arraySetterHelper(itemInfoArray, ITEM_INFO_QNAME);
        }
    }
    
    /**
     * Sets ith "itemInfo" element
     */
    public void setItemInfoArray(int i, ItemInfoType itemInfo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ItemInfoType target = null;
            target = (ItemInfoType)get_store().find_element_user(ITEM_INFO_QNAME, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // Overwrites the content of itemInfo at i with a copy of the argument.
            target.set(itemInfo);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "itemInfo" element
     */
    public ItemInfoType insertNewItemInfo(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ItemInfoType target = null;
            // The returned itemInfo is empty and already placed at index i in the document.
            target = (ItemInfoType)get_store().insert_element_user(ITEM_INFO_QNAME, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "itemInfo" element
     */
    public ItemInfoType addNewItemInfo()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ItemInfoType target = null;
            // Appends a new empty itemInfo after the existing ones.
            target = (ItemInfoType)get_store().add_element_user(ITEM_INFO_QNAME);
            return target;
        }
    }
    
    /**
     * Removes the ith "itemInfo" element
     */
    public void removeItemInfo(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the itemInfo at index i; later items move one position forward.
            get_store().remove_element(ITEM_INFO_QNAME, i);
        }
    }
}
