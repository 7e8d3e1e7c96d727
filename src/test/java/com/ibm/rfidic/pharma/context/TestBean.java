package com.ibm.rfidic.pharma.context;

import com.ibm.rfidic.pharma.configuration.LoadableReference;

import java.net.URL;

/**
 * A loadable with one setter per value type, for the context tests.
 */
public class TestBean extends AbstractLoadable implements Cloneable
{
	String text;
	Boolean flag;
	Integer number;
	URL location;
	Object other;
	int validations;

	public void setText(String text)
	{
		this.text = text;
	}

	public void setFlag(Boolean flag)
	{
		this.flag = flag;
	}

	public void setNumber(Integer number)
	{
		this.number = number;
	}

	public void setLocation(URL location)
	{
		this.location = location;
	}

	public void setOther(LoadableReference ref)
	{
		other = factory().getLoadable(ref);
	}

	/** Takes any value: a setter lookup that does not skip private methods would pick it. */
	private void setOther(Object resolved)
	{
		other = "private setter called";
	}

	protected void validateProperties()
	{
		super.validateProperties();
		++validations;
		if (text == null) {
			signalInvalidProperty("text", null);
		}
	}

	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
