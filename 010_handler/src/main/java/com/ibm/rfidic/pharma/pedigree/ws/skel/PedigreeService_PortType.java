package com.ibm.rfidic.pharma.pedigree.ws.skel;

import com.ibm.rfidic.pharma.pedigree.ws.types.skel.ServiceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The pedigree service: it makes the pedigrees of items.
 */
public interface PedigreeService_PortType extends Remote
{
	/**
	 * Asks for the ship pedigrees of the shipped EPCs.
	 * @param sign whether the pedigrees are signed
	 * @param send whether the pedigrees are sent to the recipient of the shipment
	 */
	public void generateShipPedigree(String[] epcs, boolean sign, boolean send) throws RemoteException, ServiceException;
}
