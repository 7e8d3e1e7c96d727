package com.ibm.rfidic.pharma.partner.impl;

import com.ibm.rfidic.pedigree.attribute.IAttribute;
import com.ibm.rfidic.pedigree.mdm.IElement;
import com.ibm.rfidic.pedigree.mdm.IVocabulary;
import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.Constants;
import com.ibm.rfidic.pharma.partner.ElementNotFoundException;
import com.ibm.rfidic.pharma.partner.IAddress;
import com.ibm.rfidic.pharma.partner.IContact;
import com.ibm.rfidic.pharma.partner.ILicense;
import com.ibm.rfidic.pharma.partner.IPartner;
import com.ibm.rfidic.pharma.partner.IProduct;
import com.ibm.rfidic.pharma.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class contains methods to support the finding of elements (addresses, products etc.)
 * by comparing them against a 'reference' element.
 */
public class ElementFinder{
  
  public final static String copyright = "(c) Copyright Example Vendor 2008.";
  private final static Logger logger  =  Logger.getLogger( ElementFinder.class );
  
  /**
   * All partner and master data lookups go through this manager, which the constructor sets once.
   */
  private ResourceManager rm;
  
  /** Default case sensitive comparator for String */
  public static final IncludeCaseStringComparator DEFAULT_COMPARATOR = new IncludeCaseStringComparator();
  /** Ignore case comparator for String */
  public static final IgnoreCaseStringComparator IGNORE_CASE_COMPARATOR = new IgnoreCaseStringComparator();
  /** Default comparator for addresses */
  public static final DefaultAddressComparator DEFAULT_ADDRESS_COMPARATOR = new DefaultAddressComparator( DEFAULT_COMPARATOR );
  /** Ignore case comparator for addresses */
  public static final DefaultAddressComparator IGNORE_CASE_ADDRESS_COMPARATOR = new DefaultAddressComparator( IGNORE_CASE_COMPARATOR );
  /** Default comparator for contacts */
  public static final DefaultContactComparator DEFAULT_CONTACT_COMPARATOR = new DefaultContactComparator( DEFAULT_COMPARATOR );
  /** Ignore case comparator for contacts */
  public static final DefaultContactComparator IGNORE_CASE_CONTACT_COMPARATOR = new DefaultContactComparator( IGNORE_CASE_COMPARATOR );
  /** Default comparator for licenses */
  public static final DefaultLicenseComparator DEFAULT_LICENSE_COMPARATOR = new DefaultLicenseComparator( DEFAULT_COMPARATOR );
  /** Ignore case comparator for licenses */
  public static final DefaultLicenseComparator IGNORE_CASE_LICENSE_COMPARATOR = new DefaultLicenseComparator( IGNORE_CASE_COMPARATOR );
  /** Default comparator for products */
  public static final DefaultProductComparator DEFAULT_PRODUCT_COMPARATOR = new DefaultProductComparator( DEFAULT_COMPARATOR );
  /** Ignore case comparator for products */
  public static final DefaultProductComparator IGNORE_CASE_PRODUCT_COMPARATOR = new DefaultProductComparator( IGNORE_CASE_COMPARATOR );
  
  /**
  * Construct a new element finder working within the namespace of the specified ResourceManager 
  */
  public ElementFinder( ResourceManager rm ){
    this.rm = rm;
  }
  
  /**
   * Find the elements in the master data manager's vocabulary of partner locations
   * whose named attribute matches the specified value.
   *
   * @param attributeName the name of the attribute to compare.
   * @param attributeValue the value the attribute must match.
   * @param comparator the comparator to use to determine if values match.
   * @return a List of the names of the matching elements. If no matches 
   * were found, the size of the returned List will be 0.
   */
  public List findAddressIdByAttribute(String attributeName,  String attributeValue, Comparator comparator){
    // The name of the attribute mustn't be null.
    assert attributeName != null;
    // Attribute values are plain strings, so the default here is the case-sensitive string
    // comparator, not one of the element comparators. Any comparator passed in must accept two
    // Strings, the search value first.
    if(comparator == null){ comparator = this.DEFAULT_COMPARATOR; }
    IVocabulary voc = rm.masterDataManager().getVocabulary(Constants.PartnerLocation_vocabularyId);
    List items = new ArrayList(16);
    Iterator it = voc.getAllElements().iterator();
    while(it.hasNext()){
    	IElement elem = (IElement)it.next();
    	IAttribute attr =  elem.getAttribute(attributeName);
    	String value = rm.getAttributeStringValue(attr);
    	// The search value is the left operand, so with the element comparators' null-as-wildcard
    	// rule only the search side acts as a template.
    	if(comparator.compare(attributeValue, value) == 0){
    		// Collects vocabulary element names, not IElement objects.
    		items.add(elem.getName());
      	}
    }
    return items;
  }
  
  /**
   * Find the addresses of the partners known to the resource manager which match
   * the specified reference address element.
   *
   * @param custom an IAddress representing the 'reference' element for searching.
   * @param comparator the comparator to use to determine if elements match.
   * @return a List of instances of IAddress which match the reference element. If no matches 
   * were found, the size of the returned List will be 0.
   */
  public List findAddress(IAddress custom, Comparator comparator){
    // The reference address must not be null.
    assert custom != null;  
    if( comparator == null ) comparator = DEFAULT_ADDRESS_COMPARATOR;
    List items = new ArrayList(16);
    // Both the business address and every physical address of each partner are tested, so the
    // result may mix the two kinds.
    Iterator it = rm.partners().entrySet().iterator();
    while( it.hasNext() ){
      Map.Entry mEntry = (Map.Entry) it.next();
      Partner p = (Partner) mEntry.getValue();

      // Compare the partner's business address
      IAddress bizAddress = p.getBusinessAddress();
      if( bizAddress != null && comparator.compare(custom,bizAddress) == 0 ) items.add(bizAddress);
      
      // Compare all partner's physical addresses
      Iterator addresses = p.getPhysicalAddresses().iterator();
      while( addresses.hasNext() ){
        IAddress physAddress = (IAddress) addresses.next();
        if( comparator.compare(custom,physAddress) == 0 ) items.add(physAddress);
      }
    }
    return items;
  }
  
  
  /**
   * Builds a search filter from the pairs and returns the ids of the matching partner addresses,
   * in match order.
   */
  public List findAddressIds(List attributeIdValuePairs, Comparator comparator){
    if( comparator == null ) comparator = DEFAULT_ADDRESS_COMPARATOR;

    // A null pair list gives a null reference element instead of an empty filter.
    IAddress lookupElement = attributeIdValuePairs == null ? null : Address.newSearchFilter(attributeIdValuePairs);
    List addrs = findAddress(lookupElement, comparator);
    // Sized to the match count, because at most one id is added per match.
    int maxsize = addrs == null ? 0 : addrs.size();
    List ids = new ArrayList(maxsize);
    if( addrs != null ){
      Iterator it = addrs.iterator();
      while( it.hasNext() ) {
        IAddress addrElement = (IAddress) it.next();
        assert addrElement != null;
        // Null entries are skipped, so the id list may be shorter than the match list.
        if( addrElement != null ) ids.add(addrElement.getId());
      }
    }
    return ids;
  }
  
  /**
   * Builds a contact search filter from the pairs and returns the ids of the matching contacts.
   */
  public List findContactIds(List attributeIdValuePairs, Comparator comparator){
    if( comparator == null ) comparator = DEFAULT_CONTACT_COMPARATOR;

    IContact lookupElement = attributeIdValuePairs == null ? null : Contact.newSearchFilter(attributeIdValuePairs);
    List contacts = findContact(lookupElement, comparator);
    int maxsize = contacts == null ? 0 : contacts.size();
    List ids = new ArrayList(maxsize);
    if(contacts != null){
      Iterator it = contacts.iterator();
      while( it.hasNext() ) {
        IContact contact = (IContact) it.next();
        assert contact != null;
        if( contact != null ) ids.add(contact.getId());
      }
    }
    return ids;
  }
  
  /**
   * Builds a license search filter from the pairs and returns the ids of the matching licenses.
   */
  public List findLicenseIds(List attributeIdValuePairs, Comparator comparator){
    if( comparator == null ) comparator = DEFAULT_LICENSE_COMPARATOR;

    ILicense lookupElement = attributeIdValuePairs == null ? null : License.newSearchFilter(attributeIdValuePairs);
    List licenses = findLicense(lookupElement, comparator);
    int maxsize = licenses == null ? 0 : licenses.size();
    List ids = new ArrayList(maxsize);
    if(licenses != null){
      Iterator it = licenses.iterator();
      while( it.hasNext() ) {
        ILicense license = (ILicense) it.next();
        assert license != null;
        if( license != null ) ids.add(license.getId());
      }
    }
    return ids;
  }
  
  /**
   * Builds a product search filter from the pairs and matches it against the product vocabulary.
   */
  public List findProductIds(List attributeIdValuePairs, Comparator comparator){
    if( comparator == null ) comparator = DEFAULT_PRODUCT_COMPARATOR;

    IProduct lookupElement = attributeIdValuePairs == null ? null : Product.newSearchFilter(attributeIdValuePairs);
    List products = findProduct(lookupElement, comparator);
    int maxsize = products == null ? 0 : products.size();
    List ids = new ArrayList(maxsize);
    if(products != null){
      Iterator it = products.iterator();
      while( it.hasNext() ) {
        IProduct product = (IProduct) it.next();
        assert product != null;
        // Unlike the other id finders, this collects primary product code values, not element ids.
        if( product != null ) ids.add(product.getPrimaryProductCode().value());
      }
    }
    return ids;
  }


  
  /**
   * Find the contacts of the partners known to the resource manager which match the template. 
   * 
   * @param custom the contact to use as a template for matching. 
   * @param comparator the comparator to use to determine if elements match.
   * @return a List of instances of IContact which match the reference element. If no matches 
   * were found, the size of the returned List will be 0.
   */
  public List findContact(IContact custom, Comparator comparator){
    assert custom != null;
    if( comparator == null ) comparator = DEFAULT_CONTACT_COMPARATOR;

    List items = new ArrayList(16);
    Iterator it = rm.partners().entrySet().iterator();
    while( it.hasNext() ){
      Map.Entry mEntry = (Map.Entry) it.next();
      Partner p = (Partner) mEntry.getValue();

      // Get this partner's contacts and then look for matches against the custom contact
      Iterator contacts = p.getContacts().iterator();
      while( contacts.hasNext() ){
        IContact c = (IContact) contacts.next();
        if( comparator.compare(custom,c) == 0 ) items.add(c);
      }
    }
    return items;
  }
  
  
  /**
   * Find the licenses of the partners known to the resource manager which match the template. 
   * 
   * @param custom the license to use as a template for matching. 
   * @param comparator the comparator to use to determine if elements match.
   * @return a List of instances of ILicense which match the reference element. If no matches 
   * were found, the size of the returned List will be 0.
   */
  public List findLicense(ILicense custom, Comparator comparator){
    assert custom != null;
    if( comparator == null ) comparator = DEFAULT_LICENSE_COMPARATOR;

    List items = new ArrayList(16);
    Iterator it = rm.partners().entrySet().iterator();
    while( it.hasNext() ){
      Map.Entry mEntry = (Map.Entry) it.next();
      Partner p = (Partner) mEntry.getValue();

      // Get this partner's licenses and then look for matches against the custom license
      Iterator licenses = p.getLicenses().iterator();
      while( licenses.hasNext() ){
        ILicense l = (ILicense) licenses.next();
        if( comparator.compare(custom,l) == 0 ) items.add(l);
      }
    }
    return items;
  }
  
  
  /**
   * Scans the product vocabulary rather than the partners and returns the matching products as
   * filter objects. It returns an empty list when nothing matches.
   */
  public List findProduct(IProduct lookupElement, Comparator comparator){
    assert lookupElement != null;
    if( comparator == null ) comparator = DEFAULT_PRODUCT_COMPARATOR;
    
    List items = new ArrayList(16);
    IVocabulary v;

    v = rm.masterDataManager().getVocabulary(Constants.Product_vocabularyId);
    assert v != null;
    Iterator elements = v.getAllElements().iterator();
    while( elements.hasNext() ){
      IElement element = (IElement) elements.next();
      String id = element.getName();
      List attributeValuePairs = element.getAllAttributes();
      // Each vocabulary element is rebuilt as a search-filter Product from its name and
      // attributes. The returned objects are these new filters, not the stored elements.
      Product metaDataProduct = Product.newSearchFilter(id,attributeValuePairs);
      if( comparator.compare(lookupElement,metaDataProduct) == 0 ) items.add(metaDataProduct);
    }
    
    assert items != null; // It might have matched no elements but it must be non-null
    return items;
  }

  
  /**
   * Find the partner whose business address has the specified GLN.
   * Throws a NullPointerException if the GLN is null and an ElementNotFoundException if no
   * such partner exists. If more than one partner matches, the first one found is returned.
   */
  public IPartner findPartnerByBusinessAddressGLN(String gln) throws ElementNotFoundException {
    Partner result = null;

    // (1) Detect null string
    if( gln == null ) signalNullBusinessAddressGLN();
    
    // (2) Look to see if there is a partner with a matching business address
    Iterator it = rm.partners().entrySet().iterator();
    while( it.hasNext() ){
      Map.Entry mEntry = (Map.Entry) it.next();
      Partner p = (Partner) mEntry.getValue();
      IAddress bizAddress = p.getBusinessAddress();
      // Partners without a business address are skipped. The loop stops at the first match in the
      // map's iteration order.
      if( bizAddress != null && StringUtil.isEqual(bizAddress.getGln(),gln) ){ result = p; break; }
    }

    // (3) Signal exception if we didn't find the partner we were looking for
    if( result == null ) signalBusinessAddressGLNNotFound(gln);
    return result;
  }
  
  /**
   * The message built from id 1409 and the GLN is logged at error level and then used as the
   * exception text, so both carry the same key.
   */
  private void signalBusinessAddressGLNNotFound(String gln) throws ElementNotFoundException {
    String key = Messages.getIdAndMessage(1409, gln);
    logger.error(key);
    throw new ElementNotFoundException(key);
  }
  
  /**
   * Throws an unchecked NullPointerException even though it declares the checked exception.
   */
  private void signalNullBusinessAddressGLN() throws ElementNotFoundException {
    throw new NullPointerException();
  }
  
  /**
   * Case-sensitive string comparison delegated to StringUtil. Both operands must be Strings or the
   * cast fails.
   */
  private static class IncludeCaseStringComparator implements Comparator {
    IncludeCaseStringComparator(){ }

    public int compare(Object lhs, Object rhs ){
      return StringUtil.compare( (String)lhs, (String)rhs );
    }    
  }
  
  /**
   * Case-insensitive counterpart of the comparator above, used to build the ignore-case element
   * comparators.
   */
  private static class IgnoreCaseStringComparator implements Comparator {
    IgnoreCaseStringComparator() {
  }    

    public int compare( Object lhs, Object rhs ){
      return StringUtil.compareIgnoreCase( (String)lhs, (String)rhs );
    }    
  }
  
  /**
   * Query-by-example comparator: only the fields the example (lhs) sets take part, so a null field
   * acts as a wildcard. Fields are checked in this order and the first nonzero result is returned.
   * The sign is only meaningful for telling a match (0) from a mismatch, not for sorting.
   */
  private static class DefaultAddressComparator implements Comparator {

    private Comparator stringComparator;
    
    DefaultAddressComparator( Comparator c ){ stringComparator = c; }
    
    public int compare( Object lhs, Object rhs ){
      int comp;
      if( lhs != null ){
        IAddress lhsAddress = (IAddress) lhs;
        IAddress rhsAddress = (IAddress) rhs;
        comp = 0;
        if( lhsAddress.getId() != null ){
          comp = stringComparator.compare(lhsAddress.getId(),rhsAddress.getId());
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getPostalCode() != null ){
          comp = stringComparator.compare(lhsAddress.getPostalCode(),rhsAddress.getPostalCode());
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getGln() != null ){
          comp = stringComparator.compare(lhsAddress.getGln(),rhsAddress.getGln()) ;
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getName() != null ){
          comp = stringComparator.compare(lhsAddress.getName(),rhsAddress.getName()) ;
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getStreet1() != null ){
          comp = stringComparator.compare(lhsAddress.getStreet1(),rhsAddress.getStreet1());
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getCity() != null ){
          comp = stringComparator.compare(lhsAddress.getCity(),rhsAddress.getCity());
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getStateOrRegion() != null ){
          comp = stringComparator.compare(lhsAddress.getStateOrRegion(),rhsAddress.getStateOrRegion());
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getCountry() != null ){
          comp = stringComparator.compare(lhsAddress.getCountry(),rhsAddress.getCountry());
          if( comp != 0 ) return comp;
        }
        if( lhsAddress.getStreet2() != null ){
          comp = stringComparator.compare(lhsAddress.getStreet2(),rhsAddress.getStreet2());
          if( comp != 0 ) return comp;
        }
        // Reached with 0 when every example field is null, so such an example matches any address,
        // even a null rhs, since rhs is never read.
        return comp;
      }
      // A null example matches only a null element; against anything else it reports a difference.
      return rhs == null ? 0 : 1;
    }    
  }
  
  /**
   * Same query-by-example rules as the address comparator, applied to contact fields in this
   * order.
   */
  private static class DefaultContactComparator implements Comparator {

    private Comparator stringComparator;

    DefaultContactComparator( Comparator c ){ stringComparator = c; }
    
    public int compare(Object lhs, Object rhs ){
      int result = 0;
      if( lhs != null ){
        IContact example = (IContact) lhs;
        IContact test = (IContact) rhs;
        if( example.getId() != null ){
          result = stringComparator.compare(example.getId(),test.getId());
          if( result != 0 ) return result;
        }
        if( example.getFirstName() != null ){
          result = stringComparator.compare(example.getFirstName(),test.getFirstName()) ;
          if( result != 0 ) return result;
        }
        if( example.getLastName() != null ){
          result = stringComparator.compare(example.getLastName(),test.getLastName());
          if( result != 0 ) return result;
        }
        if( example.getTitle() != null ){
          result = stringComparator.compare(example.getTitle(),test.getTitle()) ;
          if( result != 0 ) return result;
        }
        if( example.getTelephone() != null ){
          result = stringComparator.compare(example.getTelephone(),test.getTelephone()) ;
          if( result != 0 ) return result;
        }
        if( example.getEmail() != null ){
          result = stringComparator.compare(example.getEmail(),test.getEmail()) ;
          if( result != 0 ) return result;
        }
        if( example.getUrl() != null ){
          result = stringComparator.compare(example.getUrl(),test.getUrl());
          if( result != 0 ) return result;
        }
        return result;
      }
      return rhs == null ? 0 : 1;
    }
  }   
  
  /**
   * Same query-by-example rules, applied to license fields in this order.
   */
  private static class DefaultLicenseComparator implements Comparator {

    private Comparator stringComparator;

    DefaultLicenseComparator( Comparator c ){ stringComparator = c; }
    
    public int compare( Object lhs, Object rhs ){
      int result = 0;
      if( lhs != null ){
        ILicense example = (ILicense) lhs;
        ILicense test = (ILicense) rhs;
        if( example.getId() != null ){
          result = stringComparator.compare(example.getId(),test.getId());
          if( result != 0 ) return result;
        }
        if( example.getLicenseNumber() != null ){
          result = stringComparator.compare(example.getLicenseNumber(),test.getLicenseNumber()) ;
          if( result != 0 ) return result;
        }
        if( example.getCountry() != null ){
          result = stringComparator.compare(example.getCountry(),test.getCountry());
          if( result != 0 ) return result;
        }
        if( example.getStateOrRegion() != null ){
          result = stringComparator.compare(example.getStateOrRegion(),test.getStateOrRegion()) ;
          if( result != 0 ) return result;
        }
        if( example.getAgency() != null ){
          result = stringComparator.compare(example.getAgency(),test.getAgency());
          if( result != 0 ) return result;
        }
        return result;
      }
      return rhs == null ? 0 : 1;
    }
  }     
  
  /**
   * Matches a product by example in the same way as the address comparator: only fields set on the
   * example are compared, in this order, and the first difference is returned. For primary and
   * additional codes, the values and the types are checked separately.
   */
  private static class DefaultProductComparator implements Comparator {

    private Comparator stringComparator;

    DefaultProductComparator( Comparator c ){ stringComparator=c; }
    
    public int compare( Object lhs, Object rhs ){
      int result = 0;
      if( lhs != null ){
        IProduct example = (IProduct) lhs;
        IProduct test = (IProduct) rhs;
        if( example.getPrimaryProductCode() != null )
        {
          if(example.getPrimaryProductCode().value() != null)
          {
            result = stringComparator.compare(example.getPrimaryProductCode().value(),test.getPrimaryProductCode().value());
            if( result != 0 ) return result;
          }
          if(example.getPrimaryProductCode().type() != null)
          {
            result = stringComparator.compare(example.getPrimaryProductCode().type(),test.getPrimaryProductCode().type());
            if( result != 0 ) return result;
          }
        }
        if( example.getContainerSize() != null ){
          result = stringComparator.compare(example.getContainerSize(),test.getContainerSize());
          if( result != 0 ) return result;
        }
        if( example.getDosageForm() != null ){
          result = stringComparator.compare(example.getDosageForm(),test.getDosageForm()) ;
          if( result != 0 ) return result;
        }
        if( example.getDrugName() != null ){
          result = stringComparator.compare(example.getDrugName(),test.getDrugName());
          if( result != 0 ) return result;
        }
        if( example.getManufacturer() != null ){
          result = stringComparator.compare(example.getManufacturer(),test.getManufacturer()) ;
          if( result != 0 ) return result;
        }
        if( example.getStrength() != null ){
          result = stringComparator.compare(example.getStrength(),test.getStrength());
          if( result != 0 ) return result;
        }
        if( example.getAdditionalProductCodes() != null ){
          String[] exampleProductCodes = getAdditionalStringCodeValues(example.getAdditionalProductCodes());
          String[] testProductCodes = getAdditionalStringCodeValues(test.getAdditionalProductCodes());
          // An example that lists additional codes never matches a product that has none.
          if(testProductCodes == null)
          {
            result = 1;
            return result;
          }
          result = compareStringArrays(exampleProductCodes,testProductCodes, stringComparator);
          if(result != 0) return result;

          // Because types are compared apart from values, the pairing is lost: codes
          // (v1,t1),(v2,t2) match a test holding (v1,t2),(v2,t1).
          String[] exampleProductCodeTypes = getAdditionalStringCodeTypes(example.getAdditionalProductCodes());
          String[] testProductCodeTypes = getAdditionalStringCodeTypes(test.getAdditionalProductCodes());
          if(testProductCodeTypes == null)
          {
            result = 1;
            return result;
          }
          result = compareStringArrays(exampleProductCodeTypes,testProductCodeTypes, stringComparator);
          if(result != 0) return result;
        }
        return result;
      }
      return rhs == null ? 0 : 1;
    }
  }     
  
  /**
   * Extracts code values by position, so element i of the result belongs to codes[i].
   */
  private static String[] getAdditionalStringCodeValues(IProduct.Code[] codes)
  {
    // No codes yields null so callers can tell a product without additional codes
    if (codes == null)
    {
      return null;
    }
    String[] s = new String[codes.length];
    for (int i = 0; i < s.length; i++)
    {
      s[i] = codes[i].value();
    }
    return s;
  }
  
  /**
   * Extracts code types by position. A null array yields null, as it does for values, so the
   * caller can detect a product without additional codes.
   */
  private static String[] getAdditionalStringCodeTypes(IProduct.Code[] codes)
  {
    if (codes == null)
    {
      return null;
    }
    String[] s = new String[codes.length];
    for (int i = 0; i < s.length; i++)
    {
      s[i] = codes[i].type();
    }
    return s;
  }
  
  // Returns 0 when every string of each array has a match in the other array
  private static int compareStringArrays(String[] arr1, String[] arr2, Comparator stringComparator)
  {
    boolean[] foundArr1 = new boolean[arr1.length];
    boolean[] foundArr2 = new boolean[arr2.length];
    Arrays.fill(foundArr1, false);
    Arrays.fill(foundArr2, false);
    for (int i = 0; i < arr1.length; i++)
    {
      for (int j = 0; j < arr2.length; j++)
      {
        if (stringComparator.compare(arr1[i], arr2[j])== 0)
        {
          foundArr1[i] = true;
          foundArr2[j] = true;
        }
      }
    }
    for (int i = 0; i < arr1.length; i++)
    {
      if(!foundArr1[i])
      {
        return -1;
      }
    }
    for (int i = 0; i < arr2.length; i++)
    {
      if(!foundArr2[i])
      {
        return 1;
      }
    }
    return 0;
  }


}
