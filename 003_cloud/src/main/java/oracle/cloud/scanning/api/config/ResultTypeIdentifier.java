package oracle.cloud.scanning.api.config;

/**
 * Identifies the types of results
 * @family: Check Results
 */
public interface ResultTypeIdentifier {
	
	public String getResultType();

	/**
	 * The ID that corresponds to the Result. 
	 * It is required so that users are able to search the results by this id
	 * @return ID
	 */
	public String getResultId();

	/**
	 * Shared identifier for results from XML and other non-Java files, which have no per-item id.
	 */
	public static 	ResultTypeIdentifier 	OTHER = new ResultTypeIdentifier()
	{
		@Override
		public String getResultType() {
			return "XML,File";
		}

		@Override
		public String getResultId() {
			return "Non Java API(Application deployment descriptors and other files) ";
		}
	};
}
