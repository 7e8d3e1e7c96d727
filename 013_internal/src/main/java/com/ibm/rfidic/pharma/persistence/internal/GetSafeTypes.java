package com.ibm.rfidic.pharma.persistence.internal;

import com.ibm.rfidic.pharma.messages.Messages;
import com.ibm.rfidic.pharma.util.StringUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.log4j.Logger;

/**
 * This class is used to centralize everything that is related
 * to determining if a SQL statement (or ResultSet) should be
 * treated as Informix, DB2 or Oracle
 */
public class GetSafeTypes 
{
  public static final String copyright = "(c) Copyright IBM Corporation 2007.";

  // All persistence logging goes through here
  static Logger logger = Logger.getLogger ( GetSafeTypes.class );
    
  public static final String INFORMIX = "informix";
  public static final String DB2      = "db2";
  public static final String ORACLE   = "oracle";
  
  private String sqlFlavor;
  
  private GetSafeTypes(){}
  
  /**
   * Constructor
   * @param sqlFlavor one of the supported SQL dialect strings
   * @throws IllegalArgumentException in case the sqlFlavor is empty or not recognized 
   */
  public GetSafeTypes( String sqlFlavor ) throws IllegalArgumentException
  {
    // The check ignores case, and a null flavor matches none of the three names, so null is
    // rejected here too.
    if ( !DB2.equalsIgnoreCase( sqlFlavor ) && 
         !ORACLE.equalsIgnoreCase( sqlFlavor ) && 
         !INFORMIX.equalsIgnoreCase( sqlFlavor ) )
    {
        throw new IllegalArgumentException( "sqlFlavor='" + sqlFlavor + "'" );
    }
    
    // Stored as passed, so flavorType() may answer "DB2" rather than "db2"; the is...Sql() tests
    // ignore case.
    this.sqlFlavor = sqlFlavor;
  }
  
  /** 
   * Answer the SQL flavor in effect 
   * @return a non-null value
   */
  public String flavorType()
  {
    // Never null, since the constructor rejects null.
    return this.sqlFlavor;
  }
  
  /**
   * Is the SQL flavor in effect DB2
   * @return true if DB2, false otherwise
   */
  public boolean isDB2Sql() {
    return DB2.equalsIgnoreCase( this.sqlFlavor );
  }
  
  /**
   * Is the SQL flavor in effect Oracle
   * @return true if Oracle, false otherwise
   */
  public boolean isOracleSql() {
    return ORACLE.equalsIgnoreCase( this.sqlFlavor );
  }
  
  /**
   * Is the SQL flavor in effect Informix
   * @return true if Informix, false otherwise
   */
  public boolean isInformixSql() {
    return INFORMIX.equalsIgnoreCase( this.sqlFlavor );
  }

  /**
   * Get a results set handler that returns the first row as an Object[],
   * or null if there is no row.
   * @return org.apache.commons.dbutils.ResultSetHandler
   */
  protected ResultSetHandler getResultSetHandler()
  {
    // Use dbUtils ResultSetHandler to process results
    ResultSetHandler arrayHandler = new ResultSetHandler() 
    {
      // Reads at most the first row; any further rows are left unread.
      public Object handle(ResultSet result) throws SQLException 
      {
        // Check for a row
        if ( !result.next() )
        {
          // no row, get out
          return null;
        }
        
        // Get meta data so we can tell how many columns there are
        ResultSetMetaData meta = result.getMetaData();

        // Build the Object array for the row
        Object[] res = getResultSetRow(result, meta);

        // Return it to the caller
        return res;
      }
    };

    // Then return it to the caller
    return arrayHandler;
  }
  
  /**
   * Get result set handler for a query involving a list of DOs.  See
   * getResultSetHandler().
   * @see getResultSetHandler()
   * @return a handler returning a List of Object[] rows
   */
  protected ResultSetHandler getListResultSetHandler()
  {
    // Use dbUtils ResultSetHandler to process results
    ResultSetHandler arrayHandler = new ResultSetHandler() 
    {
      // An empty result set yields an empty list, never null.
      public Object handle(ResultSet result) throws SQLException 
      {
        // Create an array list for object arrays
        List results = new ArrayList();

        // Get meta data so we can tell how many columns there are
        ResultSetMetaData meta = result.getMetaData();

        // Process rows
        while ( result.next() )
        {
          // Build the Object array for the row
          Object[] row = getResultSetRow(result, meta);
            
          // Add result row (Object[]) to an array-list
          results.add( row );
        }
        
        // Return it to the caller
        return results;
      }
    };

    // Then return it to the caller
    return arrayHandler;
  }
  
  /**
   * Get a Object[] that represents a row.  This would be used by the 
   * getResultSetHandler() methods.
   * @param result the result set positioned on a row
   * @param meta the result set meta data
   * @return the column values of the current row
   * @throws SQLException
   */
  private static Object[] getResultSetRow(ResultSet result, ResultSetMetaData meta)
    throws SQLException {
    // Get column count
    int cols = meta.getColumnCount();
    // JDBC columns are numbered from 1, so column i + 1 lands in row[i]. TIMESTAMP columns are
    // read with getTimestamp, so they come back as java.sql.Timestamp whatever type getObject
    // would give.
    Object[] row = new Object[cols];

    // Process columns
    for (int i = 0; i < cols; i++) {
      // Get datatype of column
      if ( meta.getColumnType( i + 1 ) == Types.TIMESTAMP )
      { 
        // Get value
        row[i] = result.getTimestamp(i + 1);
      }
      else
      {
        // Other handles fine by JDBC layer
        row[i] = result.getObject(i + 1);
      }
    }
    return row;
  }
  
  /**
   * Construct insert Sql.  When the first column is a generated key,
   * DB2 leaves it out of the statement while the other flavors
   * insert 0 for it.
   * @param tableSchema
   * @param tableName
   * @param column
   * @param firstColumnIsGenKey
   * @return the insert statement
   */
  public String constructInsertSql( String tableSchema, String tableName, String[] column, 
                                    boolean firstColumnIsGenKey )
  {
    // Example with columns {ID,A,B} and table S.T: a DB2 generated key gives INSERT INTO S.T (A,B)
    // VALUES (?,?), other flavors give (ID,A,B) VALUES (0,?,?), and without a generated key every
    // flavor gives (ID,A,B) VALUES (?,?,?). column must hold at least one name, because column[0]
    // is read unless DB2 leaves the key out.
    StringBuffer sql = new StringBuffer();
    
    sql.append( "INSERT INTO " );
    sql.append( tableSchema );
    sql.append( "." );
    sql.append( tableName );
    sql.append( " (" );
   
    // Add column names
    if ( !firstColumnIsGenKey || !isDB2Sql() )
    {
      // Add in first column
      sql.append( column[0] );
      // A single column gets no separator: {ID} gives (ID) VALUES (?).
      if ( column.length > 1 )
      {
        sql.append( "," );
      }
    }
    
    // Add in intermediate columns
    int i;
    // With two or more columns the loop stops with i at column.length - 1, the index of the last
    // name written below. With two columns the body never runs and i stays 1.
    for ( i = 1; i < column.length - 1; i++)
    {
      sql.append( column[i] );
      sql.append( "," );
    }
    
    // Handle last column (i is 1 more than we want for last column)
    if ( column.length > 1 )
    {
      sql.append( column[i] );
    }
    
    
    sql.append( ")" );
    sql.append( " VALUES (" );
    
    // Handle the first column
    if ( firstColumnIsGenKey )
    {
      // Non-DB2 flavors get 0 for the generated key
      if ( !isDB2Sql() )
      {
        sql.append( "0" );
      }
    }
    else
    { 
      // All others
      sql.append("?");
    }
    
    // A comma follows the first value only when one was written, which is every case except DB2
    // dropping the generated key.
    if ( column.length > 1 && 
       ( !firstColumnIsGenKey || !isDB2Sql() ) )
    {
      sql.append( "," );              
    }
    
    // Handle all other columns 
    for ( int j = 1; j < column.length - 1; j++)
    {
      sql.append("?,");
    }
    
    // Handle last column
    if ( column.length > 1 )
    {
      // The last placeholder also closes the value list.
      sql.append("?)"); 
    }
    else
    {
      sql.append(")");
    }
    
    return sql.toString();
  }
  
  /**
   * Constructs a SQL select statement to limit the query to a certain number of returned rows.
   * @param selectStatement - a valid statement in the selectable dialect.
   * @param number - number of returned rows.
   * @param andCondition - is there an additional condition in the selectStatement?
   * @return the search string.
   */
  public String constructSelectsql(String selectStatement, int number, boolean andCondition){
		// The statement is passed without its leading SELECT. For "* FROM T WHERE A=1" and 5,
		// Informix gives SELECT FIRST 5 * FROM T WHERE A=1, and DB2 appends fetch first 5 rows
		// only. Oracle with andCondition gives SELECT * FROM T WHERE A=1 and rownum<=5.
		StringBuffer statement = new StringBuffer();
		statement.append("SELECT ");
		if (isInformixSql()){
			statement.append("FIRST "+number + " ");
			statement.append(selectStatement);
		}else if (isDB2Sql()){
			statement.append(selectStatement);
			statement.append(" fetch first " + number + " rows only");
			}else{
				statement.append(selectStatement);
				if (andCondition){
					statement.append(" and ");
				}
				// No space is written before rownum, so without andCondition the statement has to
				// end where a condition can follow directly. andCondition only matters for Oracle.
				statement.append("rownum<="+number);
			
			}
		return statement.toString(); 
}

  
  /**
   * Type safe integer getter
   * @param object
   * @return the value as an Integer, or null if object is null
   */
  public static Integer getInteger(Object object) 
     throws NumberFormatException
  {
    Integer value = null;
    if ( object instanceof BigDecimal ) {
      // These conversions drop fractions and keep only the low 32 bits. For example, BigDecimal
      // 3.9 gives 3 and Long 4294967297 gives 1.
      value = new Integer(((BigDecimal)object).intValue());
    } else if ( object instanceof BigInteger ) {
      value = new Integer(((BigInteger)object).intValue());
    } else if ( object instanceof Long ) {
      value = new Integer(((Long)object).intValue());
    } else if ( object instanceof Integer ) {
      // An Integer is returned as the same instance.
      value = (Integer)object;
    } else if ( object != null ) {
      // Default handler: parse the string form
      String stringValue = object.toString();
      try {
      // Only a plain int literal parses: "12" gives 12, while "3.9" or " 12" throws.
      value = new Integer( stringValue );
      } catch (NumberFormatException e) {
        String[] args = {StringUtil.truncate(stringValue, 10, true),object.getClass().getName()};
      throw new NumberFormatException(Messages.getIdAndMessage(1462));
      }
    } else {
         // Null is not an error: it is logged at debug level and null is returned.
         String msg = Messages.getIdAndMessage(101457);
      if ( logger.isDebugEnabled() ) logger.debug(msg);
      // log only -- null is a fine value!
    }
    
    // Return value
    return value;
  }
  
}
