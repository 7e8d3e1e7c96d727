-- test data: error codes of two categories
INSERT INTO Trace.Message (code, category) VALUES ('1000608', 'masterdata');
INSERT INTO Trace.Message (code, category) VALUES ('1000206', 'signature');
