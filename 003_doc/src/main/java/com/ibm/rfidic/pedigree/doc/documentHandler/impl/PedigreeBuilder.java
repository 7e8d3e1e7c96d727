package com.ibm.rfidic.pedigree.doc.documentHandler.impl;

import com.ibm.rfidic.pedigree.doc.common.beans.LotSerialNumbersBean;
import com.ibm.rfidic.pedigree.doc.common.beans.NonSerializedPedigreeBean;
import com.ibm.rfidic.pedigree.doc.common.beans.PedigreeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>PedigreeBuilder</code> is an utility class for building Entities for
 * the domain objects to be persisted
 */
public class PedigreeBuilder{
		public static final String copyright ="(c) Copyright IBM Corporation 2007.";
			
			/**
			 * builds the entities for <code>PedigreeBean</code> which comprises
			 * of <code>LotSerialNumberBean</code>
			 * @param pedigreeId
			 * @param listOfSerialNumbers
			 * @param listOfLot
			 * @param transactionID
			 * @param productCode
			 * @param pedigreeXml
			 * @param status
			 * @return PedigreeBean
			 */
			public PedigreeBean  build(String pedigreeId,List listOfSerialNumbers,List listOfLot,String transactionID,String productCode,
			String pedigreeXml,long status){
				PedigreeBean pedigreeBean = new PedigreeBean();
				pedigreeBean.setPedigreeId(pedigreeId);
				pedigreeBean.setPedigreeXml(pedigreeXml);
				pedigreeBean.setStatus(status);
				pedigreeBean.setTransactionId(transactionID);
				pedigreeBean.setProductCode(productCode);
        // Lots and serial-number lists are paired by index.
        List list = buildLotSerialnumbersBean(listOfSerialNumbers, listOfLot);	
				pedigreeBean.setListOfLotSerialNumberBean(list);		
				return pedigreeBean;
			}
			
			/**
			 * builds an array of entity for <code>LotSerialNumbersBean</code>
			 * @param listOfSerialNumbers
			 * @param listOfLot
			 * @return list of <code>LotSerialNumbersBean</code>
			 */
			private List buildLotSerialnumbersBean(List listOfSerialNumbers,List listOfLot){
				// The count comes from listOfLot. listOfSerialNumbers needs at least that many
				// entries, each a List of Strings, and any extra entries are ignored. For example,
				// lots ["A","B"] with serials [["1","2"],["3"]] give A with {1,2} and B with {3}.
				int NoOfBeans =listOfLot.size();
				List listOfLotSerialnumberBean = new ArrayList();
				
				for(int i=0; i<NoOfBeans;i++){
					LotSerialNumbersBean lotSerialNumbersBean = new LotSerialNumbersBean();
					List list = (List)listOfSerialNumbers.get(i);
					// An empty serial list for a lot gives an empty array, not null.
					String[] serialNumberForALot = new String[list.size()];
					for(int j=0; j<list.size();j++){
						serialNumberForALot[j] = (String)list.get(j);
					}
					lotSerialNumbersBean.setSerialnumbers(serialNumberForALot);
					lotSerialNumbersBean.setLot((String)listOfLot.get(i));
					listOfLotSerialnumberBean.add(lotSerialNumbersBean);
				}
				
				return listOfLotSerialnumberBean;
			}

			/**
			 * build an list of entity for <code>LotSerialNumberBean</code>
			 * @param lot
			 * @param quantity
			 * @return List
			 */
			public List  build(List lot,int[] quantity){{
				// Lots and quantities are paired by index. quantity must hold at least lot.size()
				// values, and any extra values are ignored. For example, lots ["A","B"] with {5,7}
				// give A=5 and B=7.
				List lotQuanity = new ArrayList();
				LotSerialNumbersBean bean;
				for (int i = 0; i < lot.size(); i++) {
					bean = new LotSerialNumbersBean();
					bean.setLot((String) lot.get(i));
					bean.setQuantity(quantity[i]);
					lotQuanity.add(bean);
				}
				return lotQuanity;
			}
			}
			
			/**
			 * builds the entities for NonSerializedPedigreeBean
			 * @param pedigreeId
			 * @param lotQuantity
			 * @param productCode
			 * @param transactionId
			 * @param pedigreeXml
			 * @param status
			 * @return NonSerializedPedigreeBean
			 */
			public NonSerializedPedigreeBean build(String pedigreeId,List lotQuantity,
        String productCode, String transactionId, String pedigreeXml, long status){

				// Unlike the serialized build, the lot list is set as passed, without conversion.
				NonSerializedPedigreeBean nonSerializedPedigree = new NonSerializedPedigreeBean();
				nonSerializedPedigree.setPedigreeXml(pedigreeXml);
				nonSerializedPedigree.setProductCode(productCode);
				nonSerializedPedigree.setStatus(status);
				nonSerializedPedigree.setTransactionId(transactionId);
				nonSerializedPedigree.setListOfLotQuantity(lotQuantity);
				nonSerializedPedigree.setPedigreeId(pedigreeId);
				return nonSerializedPedigree;	
			}
			
}
