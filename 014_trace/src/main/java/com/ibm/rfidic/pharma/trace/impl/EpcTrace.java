/*
 * Keeps the ordered history of trace events for one EPC and stores it in relational tables. A
 * trace holds at most one initial event, a repack-start and a repack-end composite event, an
 * ordered chain of link events, and a list of link events that do not yet fit the chain. The
 * insert methods compare each newcomer with the events already held and either replace one of
 * them, reject the newcomer or place it. After each insertion, queued fragments are retried and
 * the status word and its CONNECTED bit are recomputed. TraceIterator yields pairs of consecutive
 * events, which isConnected and getDiagnostic check through areConnected. The nested Persister
 * writes the trace row and uses EventListPersister, retargeted by setTable, to store each list as
 * rows of trace id, event id and sequence.
 */
package com.ibm.rfidic.pharma.trace.impl;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.partner.LocalContext;
import com.ibm.rfidic.pharma.persistence.AbstractCollectionPersister;
import com.ibm.rfidic.pharma.persistence.AbstractEntityPersister;
import com.ibm.rfidic.pharma.persistence.AbstractQuery;
import com.ibm.rfidic.pharma.persistence.Persistable;
import com.ibm.rfidic.pharma.persistence.PersistenceException;
import com.ibm.rfidic.pharma.persistence.PersisterHelper;
import com.ibm.rfidic.pharma.persistence.SQLQuery;
import com.ibm.rfidic.pharma.persistence.internal.EntityManager;
import com.ibm.rfidic.pharma.persistence.internal.GetSafeTypes;
import com.ibm.rfidic.pharma.trace.IEpcTrace;
import com.ibm.rfidic.pharma.trace.ITraceEvent;
import com.ibm.rfidic.pharma.util.FileUtil;
import com.ibm.rfidic.pharma.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.log4j.Logger;

/**
 * @ibm-api
 */
public class EpcTrace implements Persistable, IEpcTrace {
    public static final String copyright = "(c) Copyright IBM Corporation 2008.";
  
    private static final Logger logger = Logger.getLogger(EpcTrace.class);

    /**
     * The EPC this trace follows; it is passed to the event comparisons, connectivity checks and
     * log messages.
     */
    private String epc;

    /**
     * Packed status word: the low 16 bits hold the state and the high 16 bits hold flags; see
     * TraceStatus.
     */
    private TraceStatus status = new TraceStatus();

    /**
     * Each single-event slot holds at most one event; a newcomer replaces it only when it compares
     * greater than the held event.
     */
    private InitialEvent initial;

    private CompositeEvent repackStart;

    private CompositeEvent repackEnd;

    /**
     * Checked first by getLastKnownEvent; while it is null, that method falls back to the other
     * slots.
     */
    private TraceEvent end; // TODO: set end event

    /**
     * Link events kept so that each element is followed by its successor; when the list is empty
     * it accepts any first event, and the trace iterator treats the whole list as one block.
     */
    private LinkedList transferList = new LinkedList();

    /**
     * Link events that could not be placed in transferList; isConnected reports false while any
     * remain, and every insertion retries moving them into the chain.
     */
    private LinkedList fragmentList = new LinkedList();

    /**
     * Passed to the comparison, predecessor and successor calls made on the events.
     */
    private LocalContext localContext;

    /**
     * Typed zero-length array so that toArray returns TraceEvent[]; because it has no room,
     * toArray allocates a new array of the right size on each call.
     */
    private static final TraceEvent[] EMPTY_EVENT_ARRAY = new TraceEvent[0];
    
    /**
     * @see com.ibm.rfidic.pharma.trace.IEpcTrace#getTraceStatus()
     */
    public int getTraceStatus() {
        // Returns the whole packed word, flags included, not only the state code.
        return this.status.value;
    }

    /**
     * @see com.ibm.rfidic.pharma.trace.IEpcTrace#getEpc()
     */
    public String getEpc() {
        return this.epc;
    }

    /**
     * @see com.ibm.rfidic.pharma.trace.IEpcTrace#getInitialEvent()
     */
    public ITraceEvent getInitialEvent() {
        return initialEvent();
    }
    
    /**
     * @see com.ibm.rfidic.pharma.trace.IEpcTrace#getEvents()
     */
    public ITraceEvent[] getEvents() {
        // Counts the filled slots first so the result array is sized exactly; the order is
        // initial, repackStart, the transfer chain, the fragments, then repackEnd. For example, an
        // initial event, two transfers, one fragment and no repack events give a four-element
        // array.
        TraceEvent[] transferEvents = (TraceEvent[]) transferList.toArray(EMPTY_EVENT_ARRAY);
        TraceEvent[] fragmentEvents = (TraceEvent[]) fragmentList.toArray(EMPTY_EVENT_ARRAY);
        
        int size = 0;
        if (initial != null) {size++;}
        if (repackStart != null) {size++;}
        size += transferEvents.length;
        size += fragmentEvents.length;
        if (repackEnd != null) {size++;}
        
        ITraceEvent[] result = new ITraceEvent[size];
        
        int at = 0;
        if (initial != null) { result[at++] = initial; }
        if (repackStart != null) { result[at++] = repackStart; }
        
        int transferIdx = 0;
        while (at < result.length && transferIdx < transferEvents.length) {
        	result[at++] = transferEvents[transferIdx++];
        }
        
        int fragmentIdx = 0;
        while (at < result.length && fragmentIdx < fragmentEvents.length) {
        	result[at++] = fragmentEvents[fragmentIdx++];
        }

        if (repackEnd != null) { result[at++] = repackEnd; }
        
        assert at == result.length;
        
        return result;
    }

    EpcTrace() {
    }

    void setEpc(String epc) {
        this.epc = epc;
    }

    void setLocalContext(LocalContext lc) {
        localContext = lc;
    }

    LocalContext getLocalContext() {
        return localContext;
    }

    boolean insertEvent(TraceEvent event) {
        // Hands the insertion to the event's own insertIntoTrace, passing this trace; only a
        // successful insertion marks the trace dirty, so a rejected event leaves nothing new to
        // persist.
        assert event != null;
        boolean inserted = event.insertIntoTrace(this);
        if (inserted) {
            setDirty();
        }
        return inserted;
    }

    boolean insertInitialEvent(InitialEvent event) {
    	// The current initial event may be null. A positive comparison replaces it and logs a
    	// warning. Zero is expected only when the slot is empty, and fills it. A negative result
    	// keeps the old event, warns and returns false without touching the status.
    	InitialEvent first = initialEvent();
    	int comparisonResult = event.compareTo(first, this.epc, getLocalContext());  // TODO: need sgtin here?
            
    	if (comparisonResult > 0) {
            TraceEvent old = replaceInitialEvent(event);
            warnOnUpdate(old, event);
    	} else if (comparisonResult == 0) {
            assert first == null;
            setInitialEvent(event);
    	} else {
    		TraceEvent old = initialEvent();
    		warnOnNonUpdate(old, event);
    		return false;
    	} 

    	// Reached only when the event was stored; it moves fragments and refreshes the state, the
    	// flags and the CONNECTED bit.
    	updateStatusAfterInsert(event);
    	
    	return true;
    }

    boolean insertCompositeEvent(CompositeEvent event) {
        // One composite event can affect both slots: it may start the repack trace and also list
        // this EPC. A rejection in the start slot returns before the end slot is examined.
        boolean isStartRepack = event.startsRepackTrace(this.epc);
        if (isStartRepack) {
	        CompositeEvent old = getRepackStartEvent();
	        int comparisonResult = event.compareTo(old, this.epc, getLocalContext());  // TODO: need sgtin here?
	        
	        if (comparisonResult > 0) {
	            replaceRepackStartEvent(event);
	            warnOnUpdate(old, event);
	        } else if (comparisonResult == 0) {
	            assert old == null;
	            setRepackStartEvent(event);
	        } else {
	            warnOnNonUpdate(old, event);
	            return false;
	        } 
        }

        // True whenever the event lists this EPC, so a repack-start event that also contains the
        // EPC goes through both slots.
        if (endsRepackTrace(event)) {
	        CompositeEvent old = getRepackEndEvent();
	        int comparisonResult = event.compareTo(old, this.epc, getLocalContext());  // TODO: need sgtin here?
	        
	        if (comparisonResult > 0) {
	            replaceRepackEndEvent(event);
	            warnOnUpdate(old, event);
	        } else if (comparisonResult == 0) {
	            assert old == null;
	            setRepackEndEvent(event);
	        } else {
	            warnOnNonUpdate(old, event);
	            return false;
	        } 
        }
        
        updateStatusAfterInsert(event, isStartRepack);
        return true;
    }

    boolean insertLinkEvent(LinkEvent event) {
        // Tries the transfer chain first, then the fragment list, and appends the event to the
        // fragments when neither places it (result 0). A result of -1 from either list means an
        // existing event won the comparison; the method then returns false, although the status is
        // still recomputed.
        int inserted = insertIntoOrderedList(transferList, event);
        if (inserted == 0) {
            inserted = insertIntoOrderedList(fragmentList, event);
            if (inserted == 0) {
            	// add the link event into the fragment list addLast and return inserted = 1
            	fragmentList.addLast(event);
            	inserted = 1;
            }
        }
        // Runs after every link insertion, because the new event may bridge a gap that lets queued
        // fragments join the chain.
        moveFragmentsWhilePossible();
        updateStatusAfterInsert(event);
        if (inserted > 0)
            return true;
        return false;
    }

    TraceStatus status() {
        // expose the traceStatus object, so we can change it
        return this.status;
    }
    
    public String getDiagnostic() {
    	// The report has a header with the EPC and the status text, then one line for the first
    	// pair of consecutive events that fails areConnected (the walk stops there), then each
    	// fragment on its own line in square brackets.
    	StringBuffer sb = new StringBuffer();
    	final char begin = '[';
    	final char end = ']';
    	
    	sb.append(Messages.getMessage(10190006, this.epc, status().toString()).getMessage());
    	
    	boolean connected = true;
        Iterator it = traceIterator();
        
        while (connected && it.hasNext()) {
            TraceEvent[] e = (TraceEvent[]) it.next();
            connected &= areConnected(e[0],e[1]);
            if (!connected) {
            	sb.append(FileUtil.newline).append(Messages.getMessage(10190007, e[0], e[1]).getMessage());
            }
        }

        if (fragmentList.size() > 0) {
        	sb.append(FileUtil.newline).append(Messages.getMessage(10190008));
            
            for (int i = 0; i < fragmentList.size(); i++) {
            	if (i > 0)
            		sb.append(FileUtil.newline);
                sb.append(begin).append(fragmentList.get(i)).append(end);
            } 
        }
    	
    	return sb.toString();
    }

    public String toString() {

        StringBuffer sb = new StringBuffer();
        // Debug form showing every slot and both lists, with the elements of each list separated
        // by commas.
        sb.append("EPC:").append(this.epc);
        sb.append(" status:").append(status().toString());
        sb.append(" initial:").append(this.initial);
        boolean isFirst = true;
        sb.append(" transferList:");
        for (ListIterator it = transferList.listIterator(); it.hasNext(); ) {
            if (!isFirst) {
                sb.append(',');
            }
            sb.append(it.next());
            isFirst = false;
        }
        isFirst = true;
        sb.append(" fragmentList:");
        for (ListIterator it = fragmentList.listIterator(); it.hasNext(); ) {
            if (!isFirst) {
                sb.append(',');
            }
            sb.append(it.next());
            isFirst = false;
        }
        sb.append(" repackStart:").append(this.repackStart);
        sb.append(" repackEnd:").append(this.repackEnd);
        return sb.toString();
    }

    /**
     * Mutable holder for the packed status word, so that code holding the result of status() can
     * change the status in place.
     */
    static class TraceStatus {

        public TraceStatus() {
            super();
        }

        public TraceStatus(int value) {
            super();
            this.value = value;
        }

        /**
         * The low 16 bits hold the state code, and codes 0 to 5 have names in toString; the high
         * 16 bits hold flags, with bit 31 being CONNECTED.
         */
        public int value = 0;



        public void setTraceStatus(int value) {
            // Only the low half is replaced and the flags survive; for example, value 0x80000004
            // with setTraceStatus(3) becomes 0x80000003.
            value = (value & 0xffff);
            this.value = (this.value & 0xffff0000) | value;
        }

        public void setTraceStatusFlags(int flags) {
            // The low bits of the argument are masked off, so this method cannot change the state;
            // it only adds flags.
            flags = (flags & 0xffff0000);
            this.value |= flags;
        }

        public void resetTraceStatusFlags(int flags) {
            flags = (flags & 0xffff0000);
            // OR-ing ~flags with 0x0000ffff keeps the state half intact; for example, clearing
            // 0x80000000 ANDs the word with 0x7fffffff, so 0x80000003 becomes 0x00000003.
            this.value &= (~flags | 0x0000ffff);
        }
        
        public boolean isConnected() {
        	
        	// the connected flag is the highest bit
        	final int connectedFlag = 0x80000000;
        	
        	// Bit 31 is the same bit that updateStatusAfterInsert sets or clears through
        	// Integer.MIN_VALUE.
        	if ((this.value & connectedFlag) != 0) {
        		return true;
        	}
        	
        	return false;
        }


        /**
         * @see java.lang.Object#toString()
         */
        public String toString() {
            StringBuffer sb = new StringBuffer();
            int flags = this.value & 0xffff0000;
            int val = this.value & 0x0000ffff;
            // A state outside 0 to 5 is printed as the whole word in hex with no flag names; for
            // example, 0x80000007 prints as 0x80000007.
            switch (val) {
                case 0:
                    sb.append("UNINITIALIZED");
                    break;
                case 1:
                    sb.append("INITIAL");
                    break;
                case 2:
                    sb.append("INITIAL_KIT");
                    break;
                case 3:
                    sb.append("SHIPPED");
                    break;
                case 4:
                    sb.append("RECEIVED");
                    break;
                case 5:
                    sb.append("END_KIT");
                    break;
                default:
                    return new StringBuffer("0x").append(Integer.toHexString(this.value)).toString();
            }
            // Each set flag bit appends its name after the state; for example, 0xC0000003 prints
            // SHIPPED | CONNECTED | IS_HERE.
            if ((flags & 0x80000000) != 0) {
                sb.append(" | CONNECTED");
            }
            if ((flags & 0x40000000) != 0) {
                sb.append(" | IS_HERE");
            }
            if ((flags & 0x20000000) != 0) {
                sb.append(" | TO_HERE");
            }
            if ((flags & 0x10000000) != 0) {
                sb.append(" | FROM_HERE");
            }
            if ((flags & 0x8000000) != 0) {
                sb.append(" | HAS_INITIAL");
            }
            if ((flags & 0x4000000) != 0) {
                sb.append(" | HAS_INITIAL_KIT");
            }
            if ((flags & 0x2000000) != 0) {
                sb.append(" | HAS_FINAL_KIT");
            }

            return sb.toString();

        }

    }

    // if not inserted, return 0
    // if updated, return +1
    // if not updated, return -1
    private int insertIntoOrderedList(LinkedList orderedList, LinkEvent event) {
        // An empty list accepts the event unconditionally, without any comparison.
        if (orderedList.size() == 0) {
            orderedList.addFirst(event);
            return 1;
        }
        int inserted = 0;
        // Walks from the head, and for each element the comparison is checked first: a positive
        // result replaces that element in place, a negative one rejects the newcomer. Otherwise
        // the event goes before the first element it precedes, or after the last element when it
        // succeeds that one. Succeeding an inner element does not place the event, and the walk
        // goes on.
        ListIterator it = orderedList.listIterator();
        while (it.hasNext()) {
            LinkEvent le = (LinkEvent)it.next();

            int comparisonResult = event.compareTo(le, this.epc, getLocalContext());
            
            if (comparisonResult > 0) {
                // TODO: this is where an update is done!!
                // have to make le dirty, update with the persistent LE
                it.set(event);
                warnOnUpdate(le, event);
                inserted = 1;
                break;
            }
            if (comparisonResult < 0) {
                warnOnNonUpdate(le, event);
                inserted = -1;
                break;
            }
            if (event.isPredecessor(le, getLocalContext())) {
                // Here previousIndex() is the index of le. When le is the head, the event is added
                // straight to the list, and the loop breaks at once, so the open iterator is not
                // used again.
                if (it.previousIndex() == 0) {
                    orderedList.addFirst(event);
                }
                else {
                    // Stepping back puts the cursor before le, so add() inserts ahead of it; for
                    // example, with the list [A, C] and an event B that precedes C, the list
                    // becomes [A, B, C].
                    it.previous();
                    it.add(event);
                }
                inserted = 1;
                break;
            }
            if (event.isSuccessor(le, getLocalContext())) {
                if (!it.hasNext()) {
                    it.add(event);
                    inserted = 1;
                    break;
                }
            }
        }
        // A result of 0 lets the caller try another list.
        return inserted;
    }

    private boolean moveFragmentsWhilePossible() {
        boolean moved = false;
        // Repeats full passes until one moves nothing, because a fragment that joins the chain can
        // open a place for a fragment already passed over. For example, with chain [A] and
        // fragments [C, B], where B follows A and C follows B, B joins in the first pass, C joins
        // in the second, and the third pass ends the loop.
        while (moveFragmentsToTransferList()) {
            moved = true;
        } 
        return moved;
    }

    private boolean moveFragmentsToTransferList() {
        boolean inserted = false;
        ListIterator it = fragmentList.listIterator();
        while (it.hasNext()) {
            LinkEvent le = (LinkEvent)it.next();
            // Any non-zero result drops the fragment from the queue: 1 means it joined the chain
            // or replaced an event, and -1 means an existing event outranked it.
            if (insertIntoOrderedList(transferList, le) != 0) {
                it.remove();
                inserted = true;
            }   
        }
        return inserted;
    }

    /**
     * True when this EPC appears in the event's EPC list, that is, when indexOfEpc is not
     * negative.
     */
    private boolean endsRepackTrace(CompositeEvent event) {
        // this could be fixed by changing the status flags on the events.
        // but we don't at the moment
        // endsRepackTrace(event) == true means:
        // event.endsRepackTrace(this.epc) == true for that event that replaced the previous one

        if (event.indexOfEpc(epc) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * The order matters. Fragments move first, so the last known event and the connectivity check
     * see the final lists. The last event then sets the state, the new event and the last event
     * add their flags, and finally bit 31 (Integer.MIN_VALUE) is set or cleared from
     * isConnected().
     */
    private void updateStatusAfterInsert(InitialEvent event) {
        // need to move fragments in case this event removes a fragment
        moveFragmentsWhilePossible();
        TraceEvent last = getLastKnownEvent();
        last.setTraceStatus(this);
        event.setTraceStatusFlags(this);
        last.setTraceStatusFlags(this);
        if (isConnected()) {
            status.setTraceStatusFlags(Integer.MIN_VALUE);
        }
        else {
            status.resetTraceStatusFlags(Integer.MIN_VALUE);
        }
    }

    /**
     * Follows the same sequence as the initial-event variant.
     */
    private void updateStatusAfterInsert(CompositeEvent event, boolean isStartRepack) {
        // need to move fragments in case this event removes a fragment
        moveFragmentsWhilePossible();
        TraceEvent last = getLastKnownEvent();
        last.setTraceStatus(this);
        event.setTraceStatusFlags(this);
        last.setTraceStatusFlags(this);
        last.setTraceStatusFlags(this);
        if (isConnected()) {
            status.setTraceStatusFlags(Integer.MIN_VALUE);
        }
        else {
            status.resetTraceStatusFlags(Integer.MIN_VALUE);
        }
    }

    private void updateStatusAfterInsert(LinkEvent event) {
        // no need to move fragments, as they would have been moved already
        TraceEvent last = getLastKnownEvent();
        last.setTraceStatus(this);
        event.setTraceStatusFlags(this);
        last.setTraceStatusFlags(this);
        if (isConnected()) {
            status.setTraceStatusFlags(Integer.MIN_VALUE);
        }
        else {
            status.resetTraceStatusFlags(Integer.MIN_VALUE);
        }
    }

    /**
     * Any remaining fragment means a gap. Otherwise every consecutive pair from the trace iterator
     * must pass areConnected. A trace with no events and no fragments yields no pairs and counts
     * as connected.
     */
    private boolean isConnected() {
        if (fragmentList.size() > 0)
            return false;

        boolean connected = true;
        Iterator it = traceIterator();
        while (connected && it.hasNext()) {
            TraceEvent[] e = (TraceEvent[])it.next();
            connected &= areConnected(e[0],e[1]);
        }
        return connected;
    }

    public Iterator traceIterator() {
        // Each call starts a new walk from before the initial event.
        return new TraceIterator();
    }
    

    // treat privately? we don't store this value, but use it to determine if the trace is fully connected
    // exposes the internals
    private boolean areConnected(TraceEvent before, TraceEvent after) {
        // A null first event fails the check. A null second event, which ends the final pair,
        // passes, so isPredecessor is asked only about real neighbours.
        if (before == null) {
            return false;
        }
        if (after != null && !before.isPredecessor(after, this.epc, getLocalContext())) {
            return false;
        }
        return true;
    }

    /**
     * Yields pairs {event, following event} over initial, repackStart, transferList and repackEnd:
     * transferList, whose events are in order already, enters a pair by its head and leaves it by
     * its tail. remove() is not supported.
     */
    private class TraceIterator implements java.util.Iterator {

        /**
         * Slot positions in walk order; LIST_START stands for the whole transfer chain.
         */
        private static final int BEFORE_INITIAL = 0;
        private static final int INITIAL = 1;
        private static final int REPACK_START = 2;
        private static final int LIST_START = 3;
        private static final int LIST_END = 4;
        private static final int REPACK_END = 5;
        private static final int AFTER_REPACK_END = 6;

        /**
         * index and event describe the pair last returned; nextIndex and nextEvent hold the
         * lookahead computed by hasNext.
         */
        private int index = BEFORE_INITIAL;
        private int nextIndex = BEFORE_INITIAL;
        private TraceEvent event = null;
        private TraceEvent nextEvent = null;

        /**
         * hasNext caches its answer until next() clears it, so repeated calls do not move the
         * lookahead on.
         */
        private boolean hasNextIsDone = false;
        private boolean hasNextValue = false;

        public boolean hasNext() {
            if (hasNextIsDone) {
                return hasNextValue;
            }
            boolean hasNext = false;
            // The cases fall through on purpose: an absent slot drops into the next case, so
            // missing events are skipped. From LIST_START the next slot is repackEnd.
            switch (index) {
                case BEFORE_INITIAL:
                    if (initial != null) {
                        nextIndex = INITIAL;
                        nextEvent = initial;
                        hasNext = true;
                        break;
                    }
                case INITIAL:
                    if (repackStart != null) {
                        nextIndex = REPACK_START;
                        nextEvent = repackStart;
                        hasNext = true;
                        break;
                    }
                case REPACK_START:
                    if (transferList.size() > 0) {
                        nextIndex = LIST_START;
                        nextEvent = (TraceEvent)transferList.getFirst();
                        hasNext = true;
                        break;
                    }
                case LIST_START:
                case LIST_END:
                    if (repackEnd != null) {
                        nextIndex = REPACK_END;
                        nextEvent = repackEnd;
                        hasNext = true;
                        break;
                    }
                // Nothing further is present: the lookahead becomes AFTER_REPACK_END with a null
                // event, and hasNext reports false.
                case REPACK_END:
                case AFTER_REPACK_END:
                    nextIndex = AFTER_REPACK_END;
                    nextEvent = null;
                    break;
                default:
                    throw new IllegalStateException();
            }
            hasNextValue = hasNext;
            hasNextIsDone = true;
            return hasNext;
        }

        public Object next() {
            // Callers call hasNext() before the first next(); otherwise the lookahead is still
            // BEFORE_INITIAL and the first pair starts with null.
            hasNextIsDone = false;
            index = nextIndex;
            // On entering the chain slot, the first element of the pair is the chain's tail,
            // because the head was already the second element of the previous pair. For example,
            // initial I, chain [T1, T2, T3] and repackEnd R give the pairs {I, T1}, {T3, R} and
            // {R, null}.
            event = index == LIST_START ? (TraceEvent)transferList.getLast() : nextEvent;
            // The last pair ends with null; one more call to next() throws here.
            if (index == AFTER_REPACK_END) {
                throw new NoSuchElementException();
            }
            // Computes the lookahead so that the returned pair carries the event that follows.
            hasNext();
            return new TraceEvent[] {event, nextEvent};
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    private void setInitialEvent(InitialEvent event) {
        this.initial = event;
    }

    private InitialEvent initialEvent() {
        return this.initial;
    }

    private InitialEvent replaceInitialEvent(InitialEvent event) {
    	InitialEvent old = this.initial;
        this.initial = event;
        return old;
    }

    private CompositeEvent getRepackStartEvent() {
        return this.repackStart;
    }

    private void setRepackStartEvent(CompositeEvent event) {
        this.repackStart = event;
    }

    private CompositeEvent replaceRepackStartEvent(CompositeEvent event) {
        CompositeEvent old = this.repackStart;
        this.repackStart = event;
        return old;
    }

    private CompositeEvent getRepackEndEvent() {
        return this.repackEnd;
    }

    private void setRepackEndEvent(CompositeEvent event) {
        this.repackEnd = event;
    }

    private CompositeEvent replaceRepackEndEvent(CompositeEvent event) {
        CompositeEvent old = this.repackEnd;
        this.repackEnd = event;
        return old;
    }


    /**
     * Picks the latest filled slot in the order end, repackEnd, chain tail, repackStart, initial;
     * it returns null when all of them are empty.
     */
    private TraceEvent getLastKnownEvent() {
        TraceEvent last;
        if (end != null) {
            last = end;
        }
        else if(repackEnd != null) {
            last = repackEnd;
        }
        else if (transferList.size() > 0) {
            last = (TraceEvent)transferList.getLast();
        }
        else if(repackStart != null) {
            last = repackStart;
        }
        else {
            last = initial;
        }
        
        return last;
    }

    private void warnOnUpdate(TraceEvent oldEvent, TraceEvent newEvent) {
        // The message carries the EPC and the class name of the new event; warnOnNonUpdate below
        // builds its message the same way.
        String msg = Messages.getIdAndMessage(201450, this.epc, newEvent.getClass().getName());
        logger.warn(msg);
    }

    private void warnOnNonUpdate(TraceEvent oldEvent, TraceEvent newEvent) {
        String msg = Messages.getIdAndMessage(201452, this.epc, newEvent.getClass().getName());
        logger.warn(msg);
    }

    /**
     * Maps a trace to one Trace.Trace row (id, epc, status, initial event id) plus child rows in
     * trace_transfer and trace_fragment.
     */
    public static class Persister extends AbstractEntityPersister
    {
        /**
         * The column order fixes the row indices read in load: 0 is the id, 1 the epc, 2 the
         * status and 3 the initial event id.
         */
        private static final String COLS = "t.id_trace, t.epc, t.status, t.id_initialEvent";
        
        private static final String GET_BY_ID = "SELECT /**/ /*HINT-traceById*/ " + COLS + " FROM Trace.Trace t WHERE t.id_trace = ?";
        
        private static final String KEY_COLUMN_NAME = "id_Trace";
        // insert statements per SQL flavor
        private static final Map SQL_INSERT_GENKEY = new HashMap();
        
        /**
         * Builds the insert for a flavor on first use, asking for a generated key, and stores it;
         * later calls return the cached string.
         */
        private String getSqlInsertGenKey(GetSafeTypes sqlFlavor)
        {
            String sql = null;
            synchronized (SQL_INSERT_GENKEY)
            {
                sql = (String)SQL_INSERT_GENKEY.get(sqlFlavor.flavorType());

                if (sql == null)
                {
                    String[] columns = {"id_Trace", "epc", "status", "id_InitialEvent"};
                    sql = sqlFlavor.constructInsertSql("Trace", "Trace", columns, true);
                    SQL_INSERT_GENKEY.put(sqlFlavor.flavorType(), sql);
                }
            }
            return sql;
        }

        private static final String SQL_UPDATE =
            "UPDATE /**/ /*HINT-updateTrace*/ Trace.Trace SET epc = ?, status = ?, id_InitialEvent = ?" +
            "WHERE id_Trace = ?";
        
        private static final String SQL_EXISTS = 
            "SELECT /**/ /*HINT-traceExists*/ COUNT(*) FROM Trace.Trace WHERE id_Trace = ?";

        /**
         * Name under which the entity manager holds the collection persister for both event lists.
         */
        private String eventListPersisterName;

        public Persister(){
            this.eventListPersisterName =
                PersisterHelper.getParentChildCollectionPersisterName(EpcTrace.class, TraceEvent.class);
        }
        
        public String getEntityName()
        {
            return EpcTrace.class.getName();
        }
        
        public boolean isPersisted(Object object, EntityManager emgr)
        {
            // A trace with no id is reported as not persisted, without running a query.
            Serializable id = ((EpcTrace) object).getId();
            if (id == null)
            {
                return false;
            }
            return isPersisted(id, SQL_EXISTS, emgr);
        }
        
        public Object load(Serializable traceId, Object optionalObject, EntityManager emgr)
            throws PersistenceException
        {
            SQLQuery q = emgr.createQuery(GET_BY_ID).setParameter(1, traceId);
            Object[] row = q.listFirst();
            if (row == null) {
                return null;
            }
            
            // A caller-supplied instance is filled in place; otherwise a new trace is created.
            EpcTrace trace = optionalObject != null ?
                    (EpcTrace) optionalObject : new EpcTrace();
            // Starts at -1 so that each pre-increment reads the next column, 0 through 3.
            int at = -1;
            trace.setId(GetSafeTypes.getInteger(row[++at]));
            trace.setEpc((String) row[++at]);
            // The stored integer restores both the state and the flag bits.
            trace.status = new TraceStatus(GetSafeTypes.getInteger(row[++at]).intValue());
            
            Integer initialEventId = GetSafeTypes.getInteger(row[++at]);
            // A null initial event id leaves the initial slot empty.
            if (initialEventId != null) {
                InitialEvent e = (InitialEvent) emgr.load(InitialEvent.class, initialEventId);
                trace.initial = e;
            }
            
            // The same persister name serves both lists, so setTable runs before each use to
            // switch the instance's SQL to the table being read.
            EventListPersister transferListPersister = (EventListPersister)emgr.getCollectionPersister(eventListPersisterName);
            transferListPersister.setTable("trace_transfer", emgr.getSqlFlavor());
            transferListPersister.loadCollection(traceId, trace.transferList, emgr);

            EventListPersister fragmentListPersister = (EventListPersister)emgr.getCollectionPersister(eventListPersisterName);
            fragmentListPersister.setTable("trace_fragment", emgr.getSqlFlavor());
            fragmentListPersister.loadCollection(traceId, trace.fragmentList, emgr);
            
            return trace;
                
        }

        public Serializable insert(Object object, EntityManager emgr) throws PersistenceException
        {
            EpcTrace trace = (EpcTrace)object;
            
            // Perform the insert, while retrieving the generated ID
            Object[] params =
            {
                    trace.getEpc(),
                    new Integer(trace.getTraceStatus()),
                    PersisterHelper.mustGetEntityId(trace.initial)
                    
            };
            // The generated key becomes the parent id of every child row written below.
            Serializable id =
                doInsertAndReturnGenKey(getSqlInsertGenKey(emgr.getSqlFlavor()), params, KEY_COLUMN_NAME, emgr);
            
            // Call on EventListPersister to insert eventList to child table
            EventListPersister transferListPersister = (EventListPersister)emgr.getCollectionPersister(eventListPersisterName);
            transferListPersister.setTable("trace_transfer", emgr.getSqlFlavor());
            transferListPersister.insertCollection(id, trace.transferList.toArray(), emgr);

            EventListPersister fragmentListPersister = (EventListPersister)emgr.getCollectionPersister(eventListPersisterName);
            fragmentListPersister.setTable("trace_fragment", emgr.getSqlFlavor());
            fragmentListPersister.insertCollection(id, trace.fragmentList.toArray(), emgr);


            // The id is set on the trace only after the child rows are written, so if a child
            // insert throws, the trace keeps no id.
            trace.setId(id);
            return id;
        }

        public void update(Object object, EntityManager emgr) throws PersistenceException
        {
            // Rewrites the trace row, then replaces each child list by deleting all its rows and
            // inserting the current list, so sequence numbers are reassigned from 0 in list order.
            EpcTrace trace = (EpcTrace)object;
            
            // Perform the update
            Serializable id = trace.getId();
            InitialEvent initialEvent = trace.initial;
            
            // A trace without an initial event stores a null initial event id.
            Object[] params =
            {
                    trace.getEpc(),
                    new Integer(trace.getTraceStatus()),
                    (initialEvent != null ? initialEvent.getId() : null)
            };
            PersisterHelper.doUpdate(id, SQL_UPDATE, params, emgr);

            // Update the event lists by deleting the rows in the child table
            // and then inserting the current ones.
            
            EventListPersister transferListPersister = (EventListPersister)emgr.getCollectionPersister(eventListPersisterName);
            transferListPersister.setTable("trace_transfer", emgr.getSqlFlavor());
            transferListPersister.deleteCollection(id, emgr);
            transferListPersister.insertCollection(id, trace.transferList.toArray(), emgr);

            EventListPersister fragmentListPersister = (EventListPersister)emgr.getCollectionPersister(eventListPersisterName);
            fragmentListPersister.setTable("trace_fragment", emgr.getSqlFlavor());
            fragmentListPersister.deleteCollection(id, emgr);
            fragmentListPersister.insertCollection(id, trace.fragmentList.toArray(), emgr);
        }

    }

    /**
     * Stores an ordered event list as rows of trace id, event id and sequence, in the table chosen
     * by setTable.
     */
    public static class EventListPersister extends AbstractCollectionPersister
    {
        private static final Logger logger = Logger.getLogger(EventListPersister.class);

        /**
         * The ${table} placeholder is expanded once per table name into the LOAD_ and DELETE_
         * constants below; the query has no ordering, so list order comes only from the sequence
         * column.
         */
        private static final String LOAD_TEMPLATE = 
            "SELECT /**/ /*HINT-loadTrace${table}*/ l.id_event, l.sequence FROM Trace.Trace t, " +
            "Trace.${table} l WHERE t.id_trace = l.id_trace AND t.id_trace = ?";
        
        private static final String DELETE_TEMPLATE =
            "DELETE /**/ /*HINT-deleteTrace${table}*/ FROM Trace.${table} WHERE id_Trace = ?";
        
        /**
         * Per-instance SQL for the current table, assigned by setTable, which must run before any
         * load, insert or delete.
         */
        private String sqlLoad;
        private String sqlInsert;
        private String sqlDelete;

        /**
         * Per-flavor insert template that still contains ${table}; setTable expands it for the
         * chosen table.
         */
        private static final Map INSERT_TEMPLATE = new HashMap();
        private String getSqlInsert(GetSafeTypes sqlFlavor)
        {
            String sql = null;
            synchronized (INSERT_TEMPLATE)
            {
                sql = (String)INSERT_TEMPLATE.get(sqlFlavor.flavorType());

                if (sql == null)
                {
                    String[] columns = {"id_Trace", "id_Event", "sequence"};
                    sql = sqlFlavor.constructInsertSql("Trace", "${table}", columns, false);
                    INSERT_TEMPLATE.put(sqlFlavor.flavorType(), sql);
                }
            }
            return sql;
        }

        private static final String LOAD_TRANSFER
            = StringUtil.expandVariable(LOAD_TEMPLATE, "table", "trace_transfer");

        private static final String LOAD_FRAGMENT
            = StringUtil.expandVariable(LOAD_TEMPLATE, "table", "trace_fragment");

        private static final String DELETE_TRANSFER
            = StringUtil.expandVariable(DELETE_TEMPLATE, "table", "trace_transfer");

        private static final String DELETE_FRAGMENT
            = StringUtil.expandVariable(DELETE_TEMPLATE, "table", "trace_fragment");

        
        void setTable(String name, GetSafeTypes sqlFlavor)
        {
            // Only trace_transfer and trace_fragment are accepted; any other name throws
            // IllegalArgumentException before any SQL field changes.
            if("trace_transfer".equals(name))
            {
                sqlLoad = LOAD_TRANSFER;
                sqlDelete = DELETE_TRANSFER;
            }
            else if("trace_fragment".equals(name))
            {
                sqlLoad = LOAD_FRAGMENT;
                sqlDelete = DELETE_FRAGMENT;
            }
            else
            {
                throw new IllegalArgumentException("name"); //$NON-NLS-1$
            }

            sqlInsert = StringUtil.expandVariable(getSqlInsert(sqlFlavor), "table", name);
        }

        
        public List loadCollection(Serializable parentId, List optionalList, EntityManager emgr)
        {
            SQLQuery q1 = emgr.createQuery(sqlLoad).setParameter(1, parentId);

            return readIdSequenceList(optionalList, LinkEvent.class, q1, emgr);
        }
       
        public void insertCollection(Serializable parentId, Object[] children, EntityManager emgr)
        {
            // Each child's array index becomes its sequence, so list order is kept; for example, a
            // three-element list writes sequences 0, 1 and 2.
            for (int sequence = 0; sequence < children.length; sequence++) {
                TraceEvent e = (TraceEvent) children[sequence];
                Object[] paramsTransfer = {
                        parentId,
                        PersisterHelper.mustGetEntityId(e),
                        new Integer(sequence)
                        };
                PersisterHelper.doInsert(sqlInsert, paramsTransfer, emgr);

            }
        }

        public void deleteCollection(Serializable parentId, EntityManager emgr)
        {
            // A null parent id throws a PersistenceException instead of running the delete.
            if (parentId == null) {
                throw new PersistenceException(Messages.getIdAndMessage(1457));
            }
            else {
                PersisterHelper.doUpdate(parentId, sqlDelete, null, emgr);
            }
        }

        private List readIdSequenceList(List optionalList, Class clazz, 
                AbstractQuery query, EntityManager emgr)
                    throws PersistenceException
            {
                // Rows arrive in no set order, so each event is placed at its stored sequence
                // index instead of appended. For example, rows (e7, 2) and then (e5, 0) on an
                // empty list give [null, null, e7], then [e5, null, e7], and removeNullsFromList
                // leaves [e5, e7].
                List results = query.list();
                Iterator it = results.iterator();
                while (it.hasNext()) {
                    Object[] row = (Object[])it.next();
                    
                    Integer eventId = GetSafeTypes.getInteger(row[0]);
                    int sequence = GetSafeTypes.getInteger(row[1]).intValue();

                    // A negative sequence cannot be a list index, so loading fails with a
                    // PersistenceException.
                    if (sequence < 0) {
                        String msg = Messages.getIdAndMessage(1456,
                                Integer.toString(sequence));
                        throw new PersistenceException(msg);
                    }

                    Object e = emgr.load(clazz, eventId);
                    setAndExtendListIfNeeded(optionalList, sequence, e);
                }
                
                removeNullsFromList(optionalList);
                return optionalList;
            }

    /**
     * Pads with nulls up to index and then adds at index; an index inside the list overwrites the
     * element already there.
     */
    private void setAndExtendListIfNeeded(List list, int index, Object obj) {
        if (index >= list.size()) {
            for (int i = list.size(); i < index; i++) {
                list.add(i, null);
            }
            list.add(index, obj);
        }
        else {
            list.set(index, obj);
        }
    }

    private void removeNullsFromList(List list) {
        int i = 0;
        int j = 0;
        // Gaps left by missing sequence numbers are removed with a warning each; i stays in place
        // after a removal because the next element shifts into that index.
        while (i<list.size()) {
            if (list.get(i) == null) {
                // don't increment i
                list.remove(i);
                String[] args = { Integer.toString(i) };
                logger.warn(Messages.getIdAndMessage(201455, args));
            }
            else {
                i++;
            }
            j++;
        }
    }

    }
    
    
    /**
     * Persistence id of this <code>EpcTrace</code>.
     */
    private Integer persistable_id;

    /**
     * Flag telling whether this <code>EpcTrace</code> has changed and must
     * be written to persistent storage.
     */
    private boolean persistable_dirty;


    /**
     * Set the value of id field.
     * 
     * @param id
     *            the new value to set to this object
     */
    public void setId(Serializable id) {
        // The cast requires an Integer id; any other Serializable type throws ClassCastException.
        persistable_id = (Integer) id;
    }

    /**
     * Return the value of id field.
     * 
     * @return Integer the id field
     */
    public Serializable getId() {
        return persistable_id;
    }

    /**
     * Set this object as dirty
     */
    public void setDirty() {
        persistable_dirty = true;
    }

    /**
     * Set this object as clean, ie. not dirty
     */
    public void clearDirty() {
        persistable_dirty = false;
    }

    /**
     * Return if this object is dirty
     */
    public boolean isDirty() {
        return persistable_dirty;
    }
    
}
